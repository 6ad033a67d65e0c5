package app.withdrawal

import app.bloc.Reducer
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The mobile money withdrawal's merchant, picked or the only one that takes the amount, loads the
 * transaction's description (its fiat amount, rate and commission) that the confirm page shows and
 * the send records: Expanded (ReadyStateProvider), which MerchantSelectionReducer loads.
 */
class MpesaConfirmLoad : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect = when (action) {
        is WalletEvent.Merchant.OnMerchantSelected, is WalletEvent.Merchant.SingleMerchantSelected -> Effects.action(ReadyStateProvider)
        else -> StoreEffect.NoEffect
    }
}
