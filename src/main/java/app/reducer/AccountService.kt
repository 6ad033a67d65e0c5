package app.reducer

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.tokens.ui.FavouriteEvent
import app.tokens.ui.WalletTabState
import app.wallet4.FavouriteTokenUseCase
import effects.Effects
import haptics.Haptics

/**
 * Favourite tokens (FavouriteEvent): a toggle is saved first and reaches the tab's state
 * (UpdateFavouriteToken) only once saved; a token that became a favourite then shows the
 * confirmation, which pulses when it opens. A failed save is logged and changes nothing.
 */
class AccountService(
    private val updateTokenFavourite: FavouriteTokenUseCase,
    private val hapticFeedback: Haptics,
    private val logger: Logger2,
) : Reducer<WalletTabState, Any> {
    override fun reduce(state: WalletTabState, action: Any): StoreEffect =
        when (action) {
            is FavouriteEvent.ToggleFavourite -> Effects.launch {
                val request = FavouriteTokenUseCase.UpdateTokenFavouriteRequest(action.tokenSymbol, action.favourite)
                when (val result = updateTokenFavourite.execute(request)) {
                    is Either.Right -> Effects.combine(
                        Effects.action { FavouriteEvent.UpdateFavouriteToken(action.tokenSymbol, action.favourite) },
                        Effects.conditional(action.favourite) {
                            NavigationAction.ShowFavouritesConfirmationModal(action.tokenSymbol.value)
                        },
                    )
                    is Either.Left -> {
                        logger.logVerbose(
                            LogFormatter.format(LogTag.WalletTokensTag, "Failed to update favourite ${action.tokenSymbol} ${result.value}")
                        )
                        StoreEffect.NoEffect
                    }
                }
            }
            is FavouriteEvent.FavouriteConfirmationOpened -> Effects.fromSuspend { hapticFeedback.vibrateShortPattern() }
            else -> StoreEffect.NoEffect
        }
}
