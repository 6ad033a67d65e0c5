/*
 * Fetches the airdrop list through the owner's use case and dispatches the unwrapped result as an
 * AirdropsLoaded action.
 */
package airdrop.reward

import airdrop.AirdropAction
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

internal suspend fun EffectScope.loadAirdropsEffect(owner: AirdropEffectHandler): StoreEffect {
    val airdrops =
        owner.queryAirdrops
            .execute()
            .unwrap()
    return Effects.dispatch { AirdropAction.AirdropsLoaded(airdrops) }
}
