package app.signup2

/** On Refresh with a single entry: opens it, as the initial provider does. */
internal typealias SignUpMultipleContractProvider = SignUpInitialProvider
