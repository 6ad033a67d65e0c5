package app.viewmodel

/**
 * The verification-pending sheet is a state of the World ID verification modal
 * (ViewState.WorldIdNotReadyUntil), so its events go to that modal's view model.
 */
typealias VerificationPendingViewModel = verification.VerificationWorldIdViewModel<*>
