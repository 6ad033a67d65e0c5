package app.orb.verification3

import app.orb.verification.OrbVerificationValue

/**
 * Represents the state of the verification process.
 */
internal sealed interface VerificationState {
    /**
     * Only Error carries data; the other states are singletons compared by identity.
     */
    object LoadingState : VerificationState

    object SuccessState : VerificationState

    /** Failure with a specific reason. */
    data class ErrorState(val reason: OrbVerificationValue.ErrorReason) : VerificationState

    object CancelledState : VerificationState
}
