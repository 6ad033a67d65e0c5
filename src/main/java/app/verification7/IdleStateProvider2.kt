package app.verification7

import verification.VerificationEvent

/**
 * Always yields the single Idle event and reads no state.
 */
internal object IdleStateProvider2 : () -> VerificationEvent.Idle {
    override operator fun invoke(): VerificationEvent.Idle = VerificationEvent.Idle
}
