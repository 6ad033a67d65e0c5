/*
 * On LogoutAction, runs the fingerprint provider with a configured attempt count and dispatches
 * the loaded fingerprint as an analytics event; every other action yields no effect.
 */
package app.landing

import analytics3.AnalyticsEvent
import app.bloc.ReducerOf as Reducer
import app.config.GetUserConfigurationValue
import app.fingerprint.FingerprintProvider
import app.flags.FeatureFlag
import app.state2.AppState
import app.state3.LogoutAction
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * On logout, loads the fingerprint with the configured number of attempts and dispatches it.
 */
class FingerprintReducer(
    private val fingerprintProvider: FingerprintProvider,
    private val getUserConfigurationValue: GetUserConfigurationValue,
) : Reducer<AppState, Any> {
    /**
     * Read from configuration only on first use, so this instance does not pick up later
     * configuration changes.
     */
    private val maxAttempts by lazy {
        getUserConfigurationValue(FeatureFlag.FingerprintMaxRetriesFlag).toInt()
    }

    override fun reduce(state: AppState, action: Any) = if (action !is LogoutAction) {
        StoreEffect.None
    } else {
        // bind unwraps the provider's result before the analytics dispatch is built from it.
        Effects.deferredBinding {
            val fingerprint = fingerprintProvider(maxAttempts).bind()
            Effects.dispatch { AnalyticsEvent.FingerprintLoaded(fingerprint) }
        }
    }
}
