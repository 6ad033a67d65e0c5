/*
 * Queries the airdrops once and dispatches them as AirdropsLoaded; the query result passes through
 * unwrap before it is dispatched.
 */
package airdrop.reward

import airdrop.AirdropAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

internal class DropListLoader(
    private val repository: AirdropReducer,
) {
    suspend operator fun EffectScope.invoke(): StoreEffect {
        val airdrops = unwrap(repository.queryAirdrops.execute())
        return Effects.dispatch { AirdropAction.AirdropsLoaded(airdrops) }
    }
}
