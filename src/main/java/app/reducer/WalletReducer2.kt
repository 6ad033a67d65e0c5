package app.reducer

import app.bloc.ReducerOf as Reducer
import app.coroutines.RunOrAwait
import app.logging2.Logger2
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.tokens.ui.WalletIntent
import app.tokens.ui.WalletTabState
import app.wallet4.TokenStatsUseCase
import app.wallet4.TokenStatsUseCase2
import app.wallet5.WalletOptionSelectedAction
import effects.Effects
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The WLD wallet screen's effects (WalletIntent): opening it loads the WLD token with the user's
 * verification and the WLD stats of every interval, side by side; its option taps go the way of
 * the wallet menu's options. Any other action, as a disabled option's tap (ActionClicked), yields
 * NoEffect, as the other option rows ignore such taps (AdditionalOptionItem's NoOpOptionClick).
 */
class WalletReducer2(
    val loadOptimismTokenDetails: TokenStatsUseCase,
    val queryAllTokenStats: TokenStatsUseCase2,
    val backgroundDispatcher: CoroutineDispatcher,
    val isUserVerified: IsUserVerified,
    val logger: Logger2,
) : Reducer<WalletTabState, Any> {
    /** One token load at a time: a screen opened again while one runs waits for it. */
    val tokenDetailsLoader: RunOrAwait<StoreEffect> = RunOrAwait()

    override fun reduce(state: WalletTabState, action: Any): StoreEffect =
        when (action) {
            WalletIntent.ScreenOpened -> Effects.merge(
                Effects.launch { TokenLoadCoroutine(this@WalletReducer2)() },
                Effects.launch { LoadTokenMapLambda(this@WalletReducer2)(this) },
            )
            is WalletIntent.ItemClicked -> Effects.action { WalletOptionSelectedAction(action.type) }
            else -> StoreEffect.NoEffect
        }
}
