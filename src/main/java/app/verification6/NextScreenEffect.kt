/*
 * Works out the step after the given OrbVerificationValue when it runs. It writes a debug line
 * through the host's logger, then returns an effect carrying SwitchScreen to the next step or,
 * once the sequence ends, ReturnFromFlow. The forward order is Start, Home, Verify, Complete, then
 * Enabled.Default.
 */
package app.verification6

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.dispatch as of

class NextScreenEffect(
    private val host: OrbReducer,
    private val screen: OrbVerificationValue
    ) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        host.logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Going to next screen"))
        return when (screen) {
            is OrbVerificationValue.Start -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Home) }
            OrbVerificationValue.Home -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Verify) }
            OrbVerificationValue.Verify -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Complete) }
            OrbVerificationValue.Complete -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Enabled.Default) }
            is OrbVerificationValue.Enabled -> of { ScreenEvent.ReturnFromFlow(true) }
            OrbVerificationValue.Disabled -> of { ScreenEvent.ReturnFromFlow(false) }
            // The other steps are not part of this sequence and have no next screen.
            else -> StoreEffect.NoEffect
        }
    }
}
