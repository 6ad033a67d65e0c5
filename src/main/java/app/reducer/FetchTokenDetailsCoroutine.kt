/*
 * Fetches statistics for one token and turns them into a single AllStatsLoaded action. The token
 * id is wrapped as a TokenSymbol for the reducer's queryAllTokenStats use case. The scope then
 * unwraps the result into a map of stats keyed by chart interval. The nested factory carries the
 * id and the map until the action is built.
 */
package app.reducer

import app.store.middleware.EffectScope as RequestScope
import app.store.middleware.StoreEffect
import app.tokens.ui.TokenDetailsEvent
import app.tokens.ui.WalletTabAction
import app.wallet.tokens.ChartInterval as TimeRange
import app.wallet.tokens.TokenStats2
import app.wallet.tokens.WalletTokens
import app.wallet4.TokenStatsUseCase2
import effects.Effects

internal class FetchTokenDetailsCoroutine(
    private val reducer: TokenActionReducer,
    private val tokenId: String,
) :
    suspend (RequestScope) -> StoreEffect {
    /**
     * The parameter named state is the request scope; its unwrap yields the map that is handed on
     * unchanged.
     */
    override suspend fun invoke(state: RequestScope): StoreEffect {
        val statsForEachTR =
            state.unwrap(reducer.queryAllTokenStats.execute((TokenStatsUseCase2.Request(WalletTokens.TokenSymbol(tokenId)))))

        return Effects.action(
            TokenDetailsResultFactory(tokenSymbol = tokenId, stats = statsForEachTR)
        )
    }

    /**
     * Keeps the symbol as a plain string and rebuilds the TokenSymbol only when invoked.
     */
    class TokenDetailsResultFactory(
        private val tokenSymbol: String,
        private val stats: Map<TimeRange, TokenStats2>,
    ) :
        () -> TokenDetailsEvent.AllStatsLoaded {
        override fun invoke(): TokenDetailsEvent.AllStatsLoaded = TokenDetailsEvent.AllStatsLoaded(
            tokenSymbol = WalletTokens.TokenSymbol(tokenSymbol),
            stats = stats,
        )
    }
}
