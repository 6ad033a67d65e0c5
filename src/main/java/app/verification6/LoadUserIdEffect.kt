/*
 * A suspending effect that reads the id from the host's deviceUniqueIdProvider each time it runs
 * and returns an effect, built with of, that carries an OrbVerificationQRScan screen for that id.
 */
package app.verification6

import analytics3.Screen
import app.store.middleware.EffectScope as EffectContext
import app.store.middleware.StoreEffect
import effects.dispatch as of

class LoadUserIdEffect(
    private val host: OrbReducer
) : suspend (EffectContext) -> StoreEffect {
    override suspend fun invoke(scope: EffectContext): StoreEffect {
        val visitorId = host.deviceUniqueIdProvider.get()
        return of { Screen.OrbVerificationQRScan(visitorId) }
    }
}
