package app.reducer

import app.effects.asEffect
import app.store.middleware.StoreEffect
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import progress.AirdropLevel

internal class TokenDetailsSource(
    private val tokens: List<AirdropLevel>,
    private val owner: ClaimRewardsReducer
) : () -> StoreEffect {
    /**
     * Tokens load one at a time in list order; any failure ends the flow with the fallback.
     * A claim run to its end is dismissed as well (all claimed: done; some failed: with errors).
     */
    override fun invoke() = tokens.asFlow()
        .flatMapConcat(TokenListLoader(owner))
        .onCompletion { if (it == null) emit(app.tokens.ui.RewardEvent.ClaimRewardsDismissed) }
        .catch { EmitErrorFallback().emitFallback(this, it) }
        .asEffect()
}
