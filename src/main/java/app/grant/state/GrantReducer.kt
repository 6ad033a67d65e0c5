package app.grant.state

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The unable-to-claim modal of the grant flow (ModalPath.UnableToClaim): finding an Orb closes the
 * modal and opens the operators map, trying later only closes it. Every other action is left to
 * the grant reducers with dependencies and yields no effect here.
 */
class GrantReducer : Reducer<GrantState> {
    override fun reduce(state: GrantState, action: Any): StoreEffect = when (action) {
        GrantsAction.FindOrbClicked -> Effects.merge(
            Effects.dispatch { NavigationAction.CloseModal },
            Effects.dispatch { NavigationAction.GoToOperatorsMap(showVerifyButton = true) },
        )
        GrantsAction.TryLaterClicked -> Effects.dispatch { NavigationAction.CloseModal }
        else -> StoreEffect.NoEffect
    }
}
