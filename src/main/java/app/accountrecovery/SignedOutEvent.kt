package app.accountrecovery

/**
 * Dispatched once the OTP was sent and the user was signed out of the account being restored (and
 * its cloud storage disconnected), so the restore goes on from a clean session.
 */
object SignedOutEvent
