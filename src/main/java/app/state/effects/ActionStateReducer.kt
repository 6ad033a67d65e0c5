package app.state.effects

import effects.Effects
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect

/** The name its Koin definitions (app/di35) use. */
typealias ActionStateReducer = WithdrawEventReducer

class WithdrawEventReducer : Reducer<WithdrawState, Any> {
    /**
     * Ignores state; ShowDialog and ToggleDialog both emit Back, HideDialog emits the WithdrawInstructions screen view,
     * and any other action gives NoEffect.
     */
    override fun reduce(state: WithdrawState, action: Any): StoreEffect =
        when (action) {
            WalletEvent.Dialog.ShowDialog, WalletEvent.Dialog.ToggleDialog -> Effects.of(BackEventProvider)
            WalletEvent.Dialog.HideDialog -> Effects.of(DefaultConfigProvider)
            else -> StoreEffect.NoEffect
        }
}
