package app.p2p3

import app.bloc.Reducer
import app.payment.event.DepositState
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The steps of the P2P deposit: a chosen merchant leads to its instructions (or to the web view,
 * when the processor's flow is a web one) and starts loading the transaction's description.
 */
class DepositFlowReducer : Reducer<DepositState> {

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        is MerchantEvent.OnMerchantSelected, is MerchantEvent.SingleMerchantSelected -> Effects.combine(
            Effects.action {
                PaymentEvent.GoToStep(if (state.dorbeFen.isWebViewFlow) DepositStep.Screen.Web else DepositStep.Screen.Merchant)
            },
            Effects.action { MerchantEvent.LoadMerchantTransactionDescription(state.amount) },
        )

        PaymentEvent.BackToFlow -> Effects.action { PaymentEvent.GoToStep(DepositStep.Screen.MerchantSelection) }
        MerchantEvent.Dismiss -> Effects.action { PaymentEvent.DismissDepositFlow }
        else -> StoreEffect.NoEffect
    }
}
