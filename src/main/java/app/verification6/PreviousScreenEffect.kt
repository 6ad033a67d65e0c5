/*
 * Works out the step before the given OrbVerificationValue when it runs. After a debug log it
 * returns ScreenContinue combined with a step-specific effect, so ScreenContinue is part of the
 * result on every path, even for steps with no previous screen. Going back moves Enabled to
 * Complete, Complete to Verify, Verify to Home, and Home or Disabled to Start, while Start leaves
 * through GoToIntro.
 */
package app.verification6

import app.logging2.LogFormatter
import app.backup.flow.NavigationAction
import app.logging2.LogTag
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.combine
import effects.dispatch as of

class PreviousScreenEffect(
    private val host: OrbReducer,
    private val screen: OrbVerificationValue
    ) : suspend (EffectScope) -> StoreEffect {

    override suspend fun invoke(scope: EffectScope): StoreEffect {
        host.logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "Going to previous screen"))
        return combine(
            of { ScreenEvent.ScreenContinue },
            when (screen) {
                is OrbVerificationValue.Start -> of { NavigationAction.GoToIntro }
                OrbVerificationValue.Home -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Start) }
                OrbVerificationValue.Disabled -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Start) }
                // Leaving Verify also sends ScreenBackground along with the switch to Home.
                OrbVerificationValue.Verify -> combine(
                    of { ScreenEvent.ScreenBackground },
                    of { ScreenEvent.SwitchScreen(OrbVerificationValue.Home) }
                )

                // Leaving Complete also sends ScreenSkipAll along with the switch back to Verify.
                OrbVerificationValue.Complete -> combine(
                    of { ScreenEvent.ScreenSkipAll },
                    of { ScreenEvent.SwitchScreen(OrbVerificationValue.Verify) }
                )

                is OrbVerificationValue.Enabled -> of { ScreenEvent.SwitchScreen(OrbVerificationValue.Complete) }
                // The other steps are not part of this sequence and have no previous screen.
                else -> StoreEffect.NoEffect
            })
    }
}
