/*
 * Turns airdrop actions into store effects rather than new state: a Dismiss or a Reload action
 * launches an asynchronous reload of the airdrop list, and every other action yields no effect.
 */
package airdrop.reward

import airdrop.AirdropAction
import airdrop.AirdropsState
import app.bloc.Reducer2 as Reducer
import app.soltarex.TokenListUseCase
import app.login.WalletAccessCheck
import app.store.middleware.StoreEffect
import effects.Effects

class AirdropEffectHandler(
    internal val queryAirdrops: TokenListUseCase,
    private val isUserLoggedIn: WalletAccessCheck
) : Reducer<AirdropsState, AirdropAction> {
    override fun reduce(
        state: AirdropsState,
        action: AirdropAction
    ): StoreEffect {
        return when (action) {
            AirdropAction.Dismiss, AirdropAction.Reload -> {
                Effects.launch { loadAirdropsEffect(this@AirdropEffectHandler) }
            }
            else -> StoreEffect.NoEffect
        }
    }
}
