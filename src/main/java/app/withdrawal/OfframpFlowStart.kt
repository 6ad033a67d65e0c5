package app.withdrawal

import app.bloc.Reducer
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import effects.Effects
import transactions.picker.CardId

/**
 * Starts a card or bank (offramp) withdrawal: the type picked opens the country picker of the
 * countries the offramp serves (Update.Reset, WithdrawReducer); the country picked starts the
 * offramp's loads (Update.Submit, as SettingsStateProvider yields it: its limits, and the quotes
 * of the amounts typed, which WithdrawReducer sends through its debounced flow).
 */
class OfframpFlowStart : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect = when {
        action is WalletEvent.OnTransactionTypeClicked && (action.cardId == CardId.Card || action.cardId == CardId.BankTransfer) ->
            Effects.action { WalletEvent.Update.Reset }
        action is WalletEvent.Update.ReturnFromCountryPicker -> Effects.action(SettingsStateProvider)
        else -> StoreEffect.NoEffect
    }
}
