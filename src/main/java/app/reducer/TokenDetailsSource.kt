package app.reducer

import app.effects.asEffect
import app.store.middleware.StoreEffect
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import progress.AirdropLevel

internal class TokenDetailsSource(
    private val tokens: List<AirdropLevel>,
    private val owner: ClaimRewardsReducer
) : () -> StoreEffect {
    /**
     * Tokens load one at a time in list order; any failure ends the flow with the fallback.
     */
    override fun invoke() = tokens.asFlow()
        .flatMapConcat(TokenListLoader(owner))
        .catch { EmitErrorFallback().emitFallback(this, it) }
        .asEffect()
}
