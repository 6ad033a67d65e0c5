/*
 * Builds a UI-only verification state for the welcome-grant claim on each invocation. Start goes
 * to params.onStart, confirmation runs the welcome-grant use case without arguments, and
 * completion goes to a new ClaimWelcomeGrantEffect built from the same service, params and
 * command.
 */
package app.flow3

import app.ui.state2.VerificationState.UIOnly as UiOnlyVerification
import claiming.ClaimCallback
import claiming.ClaimCommand.ClaimWelcomeGrant

internal class RetryClaimLambda(
    private val service: GrantReducer,
    private val params: ClaimCallback,
    private val authConfig: ClaimWelcomeGrant,
) : () -> UiOnlyVerification {
    override fun invoke(): UiOnlyVerification {
        return UiOnlyVerification(
            onStarted = { params.onStart() },
            onConfirmed = { service.claimWelcomeGrant.execute() },
            onDone = ClaimWelcomeGrantEffect(service, params, authConfig)::invoke
        )
    }
}
