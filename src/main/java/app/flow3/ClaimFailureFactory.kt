package app.flow3

import app.bottomnav.BottomNavEvent

/**
 * Lambda returning BottomNavEvent.Idle; claimPoint wraps it in an action effect after success.
 */
val ClaimFailureFactory = { BottomNavEvent.Idle }
