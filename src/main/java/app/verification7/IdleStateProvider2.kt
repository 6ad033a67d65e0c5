package app.verification7

import verification.VerificationEvent

/**
 * Always yields the Reset event, which returns the flow to idle, and reads no state.
 */
internal object IdleStateProvider2 : () -> VerificationEvent.Reset {
    override operator fun invoke(): VerificationEvent.Reset = VerificationEvent.Reset
}
