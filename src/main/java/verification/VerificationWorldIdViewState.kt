package verification

/**
 * What the World ID verification screen renders: the [ViewState] held in
 * [VerificationWorldIdState.viewState], handed to the screen as it is.
 */
typealias VerificationWorldIdViewState = ViewState
