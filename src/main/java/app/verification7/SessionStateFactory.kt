package app.verification7

import app.verification4.Verdict
import verification.VerificationEvent

/**
 * source must be Verdict.InDelayedPeriod. Any other verdict makes the cast throw ClassCastException.
 */
class SessionStateFactory(val source: Verdict) : () -> VerificationEvent {
    override fun invoke(): VerificationEvent {
        val pending = source as Verdict.InDelayedPeriod
        return VerificationEvent.VerificationPendingUntil(
            readyInSeconds = pending.timeUntilExpiration,
            totalTime = pending.periodDuration
        )
    }
}
