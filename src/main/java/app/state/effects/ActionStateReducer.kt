package app.state.effects

import effects.Effects
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect

class WithdrawEventReducer : Reducer<WithdrawState, Any> {
    /**
     * Ignores state; ShowDialog and ToggleDialog both emit Back, HideDialog emits DefaultConfig,
     * and any other action gives NoEffect.
     */
    override fun reduce(state: WithdrawState, action: Any): StoreEffect =
        when (action) {
            WalletEvent.DialogAction.ShowDialog, WalletEvent.DialogAction.ToggleDialog -> Effects.of(BackEventProvider)
            WalletEvent.DialogAction.HideDialog -> Effects.of(DefaultConfigProvider)
            else -> StoreEffect.NoEffect
        }
}
