/*
 * Loads the WLD token's stats for every chart interval and wraps the resulting map in a
 * token-map-loaded intent effect.
 */
package app.reducer

import effects.Effects
import app.store.middleware.StoreEffect
import app.store.middleware.EffectScope as StoreScope
import app.tokens.ui.WalletIntent
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.TokenStats2
import app.wallet.tokens.WalletTokens
import app.wallet4.TokenStatsUseCase2 as TokenStatsUseCase

class LoadTokenMapLambda(private val viewModel: WalletReducer2) {
    suspend operator fun invoke(scope: StoreScope): StoreEffect {
        val result = viewModel.queryAllTokenStats.execute(
            TokenStatsUseCase.Request(tokenSymbol = WalletTokens.TokenSymbol.WLD)
        )
        // The store scope's unwrap pulls the success map out of the result, and failures are
        // handled by the scope.
        val stats: Map<ChartInterval, TokenStats2> = scope.unwrap(result)
        return Effects.of { WalletIntent.TokenMapLoaded(stats) }
    }
}
