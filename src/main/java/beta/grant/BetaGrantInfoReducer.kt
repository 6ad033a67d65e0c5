package beta.grant

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.grant.state.GrantsAction
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The beta grant info screen: its continue button (which dispatches BetaGrantError) leaves the
 * screen. Loading and sharing are left to the other grant reducers, so they yield no effect here.
 */
class BetaGrantInfoReducer : Reducer<BetaGrantInfoState> {
    override fun reduce(state: BetaGrantInfoState, action: Any): StoreEffect = when (action) {
        GrantsAction.BetaGrantState.BetaGrantError -> Effects.dispatch { NavigationAction.GoBack }
        else -> StoreEffect.NoEffect
    }
}
