package app.drawer.state

/** The World ID verification view model, whatever store state it reads from. */
typealias VerificationWorldIdViewModel = verification.VerificationWorldIdViewModel<*>
