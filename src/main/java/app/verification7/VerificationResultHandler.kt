/*
 * Fetches the user's verification status through the owner and maps each verdict to the next store
 * effect for one session.
 */
package app.verification7

import app.effects.only
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.verification4.Verdict
import verification.VerificationEvent

internal class VerificationResultHandler(
    private val owner: WalletConnectReducer,
    private val sessionId: String
) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect =
        when (val verdict = scope.unwrap(owner.getUserVerificationStatus())) {
            // Mined and NotDelayed both lead to the owner's default effect for this session. A
            // delayed period reports its remaining time and period duration, and InProgress emits
            // Reset.
            Verdict.Mined -> owner.defaultEffect(sessionId)
            is Verdict.InDelayedPeriod ->
                only {
                    VerificationEvent.VerificationPendingUntil(
                        verdict.timeUntilExpiration,
                        verdict.periodDuration
                    )
                }
            Verdict.InProgress -> only { VerificationEvent.Reset }
            Verdict.NotDelayed -> owner.defaultEffect(sessionId)
        }
}
