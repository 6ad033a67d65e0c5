/*
 * Polls the session's verification status as a store effect, using the custodial timeout for
 * custodial data custody and the default timeout otherwise.
 */
package app.verification6

import effects.Effects
import app.orb.verification.DataCustody
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenAction
import app.store.middleware.StoreEffect

class TimeoutEffectProvider(val session: OrbVerificationState, val owner: ServiceGraph) : () -> StoreEffect<ScreenAction> {
    // Custodial sessions use their own timeout.
    override fun invoke(): StoreEffect<ScreenAction> {
        var timeoutAmount = owner.defaultTimeout
        if (session.dataCustody is DataCustody.Custodial) {
            timeoutAmount = owner.custodialTimeout
        }
        // The chosen timeout and the state's verification session go to the poller, whose flow
        // becomes the effect.
        return Effects.fromFlow(owner.sessionPoller.poll(timeoutAmount, session.verificationSession))
    }
}
