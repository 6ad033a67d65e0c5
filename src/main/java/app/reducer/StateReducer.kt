package app.reducer

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect
import app.tokens.ui.TokenOptionEvent
import app.tokens.ui.WalletTabState
import app.wallet5.WalletOptionSelectedAction
import effects.Effects

/**
 * The token list's options (TokenOptionEvent): a token opens its details screen, an option goes
 * the way of the wallet menu's options. Showing or dismissing the options does nothing here.
 */
class StateReducer : Reducer<WalletTabState, Any> {
    override fun reduce(state: WalletTabState, action: Any): StoreEffect =
        when (action) {
            is TokenOptionEvent.TokenClicked ->
                Effects.action { NavigationAction.GoToTokenDetailsScreen(action.token.value) }
            is TokenOptionEvent.OptionClicked -> Effects.action { WalletOptionSelectedAction(action.action) }
            else -> StoreEffect.NoEffect
        }
}
