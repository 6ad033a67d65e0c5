package app.offramp

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * Closes the withdraw flow's screen (Route.Withdraw) once the flow has ended: the type picker's
 * back and the success page's go-on leave the slice at its Start step (WithdrawStateReducer), which
 * this reducer sees after them; the screen then goes back (NavigationAction.Back).
 */
class WithdrawFlowExit : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect =
        if (action in listOf(WalletEvent.Back, WalletEvent.Retry, WalletEvent.Address2.AddressSubmit) &&
            state.currentStep == WithdrawState.WithdrawStep.Start
        ) Effects.action { NavigationAction.Back } else StoreEffect.NoEffect
}
