package verification

import app.orb.verification.InitialFlow

/** Where orb verification was entered from, as the orb start screen's view state carries it. */
typealias OrbInitialFlow = InitialFlow
