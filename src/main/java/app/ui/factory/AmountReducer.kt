/*
 * Turns three balance events into effects by equality; any other action gives NoEffect.
 */
package app.ui.factory

import app.bloc.Reducer
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import effects.Effects

class AmountReducer : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect = when {
        action == WalletEvent.Balance.BalanceHide -> Effects.of(IdleStateProvider)
        action == WalletEvent.Balance.BalanceRefresh -> Effects.of(LoadingStateProvider)
        // Combines the withdraw-success screen with a withdraw-sent analytics event built from the
        // current state.
        action == WalletEvent.Balance.BalanceShow ->
            Effects.merge(Effects.of(EmptyItemsProvider), Effects.of(BalanceSummaryFactory(state)))
        else -> StoreEffect.NoEffect
    }
}
