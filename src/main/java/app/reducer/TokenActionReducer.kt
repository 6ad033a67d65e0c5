/*
 * Reduces token-detail events on the wallet tab into store effects. It acts on only two cases:
 * loading external details and the start button of a drop. Loading external details starts two
 * launched effects together, each holding this reducer so it can reach the injected use cases.
 * TokenDetailsRetry and any other action produce NoEffect.
 */
package app.reducer

import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.logging2.Logger2
import app.pending.PendingTransactionForToken as DeleteProfileUseCase
import app.store.middleware.StoreEffect
import app.tokens.ui.TokenDetailsEvent
import app.tokens.ui.WalletTabAction
import app.tokens.ui.WalletTabState
import app.wallet4.IsTokenSupportedUseCase
import app.wallet4.TokenStatsUseCase
import app.wallet4.TokenStatsUseCase2
import concurrency.RunOrAwait
import effects.Effects
import haptics.Haptics

class TokenActionReducer(
    val loadOptimismTokenDetails: TokenStatsUseCase,
    val queryAllTokenStats: TokenStatsUseCase2,
    val hapticFeedback: Haptics,
    val isTokenFavourite: IsTokenSupportedUseCase,
    val getPendingTransactionForToken: DeleteProfileUseCase,
    val runOrAwait: RunOrAwait<StoreEffect>,
    val logger: Logger2,
) : Reducer<WalletTabState, WalletTabAction> {
    override fun reduce(state: WalletTabState, action: WalletTabAction): StoreEffect {
        return when (action) {
            is TokenDetailsEvent.TokenDetailsRetry -> {
                StoreEffect.NoEffect
            }

            is TokenDetailsEvent.LoadExternalDetails -> {
                // Both jobs are merged into one effect: the first gets the action and the current
                // state, the second only the action.
                Effects.merge(
                    Effects.launch(LoadTokenDetailsLambda(this, action, state)),
                    Effects.launch(FetchTokenStatsLambda(this, action)),
                )
            }

            // A Learn to earn task (or the drop's card): its drop's sheet, naming the first level not
            // done; a drop the user has not joined opens its details (its lessons).
            is TokenDetailsEvent.OnLetsStartClicked -> {
                // Searches the drops of every token and takes the first whose id matches. An
                // unknown id gives NoEffect.
                val drop = state.tokens.flatMap { it.drops }.firstOrNull { it.id == action.airdropId } ?: return StoreEffect.NoEffect
                if (drop.type == progress.AirdropType.Ineligible) return Effects.action { NavigationAction.GoToAirdropDetails(drop.id) }
                // Example: levels [done, open, open] pick the second. When every level is
                // completed, the last is used. last() needs at least one level.
                val level = drop.levels.firstOrNull { it.completedAt == null } ?: drop.levels.last()
                Effects.action { NavigationAction.ShowDropInProgressModal(drop.icon, level.title, drop.id) }
            }

            else -> StoreEffect.NoEffect
        }
    }
}
