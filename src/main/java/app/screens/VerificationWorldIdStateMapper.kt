package app.screens

import app.drawer.state.VerificationWorldIdViewModel
import verification.VerificationWorldIdState
import verification.VerificationWorldIdViewState

class VerificationWorldIdStateMapper(private val receiver: VerificationWorldIdViewModel) : Function1<VerificationWorldIdState, VerificationWorldIdViewState> {
    /**
     * Returns the view state the input already carries, without further mapping.
     */
    override fun invoke(verificationWorldIdState: VerificationWorldIdState): VerificationWorldIdViewState {
        return verificationWorldIdState.viewState
    }
}

/** The World ID verification view-state mapper, as the settings factories name it. */
typealias VerificationViewStateMapper = VerificationWorldIdStateMapper
