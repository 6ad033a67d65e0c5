package app.p2p3

import app.bloc.Reducer
import app.payment.event.DepositState
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import app.payment.event.RatesStatus
import app.store.middleware.StoreEffect
import effects.Effects

/**
 * The steps of the P2P deposit: a chosen merchant leads to its instructions (or to the web view,
 * when the processor's flow is a web one) and starts loading the transaction's description; while
 * the rate is unknown the rate-unknown sheet asks first.
 */
class DepositFlowReducer : Reducer<DepositState> {

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        // While the rate is unknown a chosen merchant asks first (the rate-unknown sheet), whose confirm goes on.
        is MerchantEvent.OnMerchantSelected -> if (state.dorbeFen.ratesStatus == RatesStatus.RatesStatusNone) Effects.action { MerchantEvent.RateUnknown } else proceed(state)
        is MerchantEvent.SingleMerchantSelected, MerchantEvent.RateUnknownConfirmed -> proceed(state)
        PaymentEvent.BackToFlow -> Effects.action { PaymentEvent.GoToStep(DepositStep.Screen.MerchantSelection) }
        MerchantEvent.Dismiss -> Effects.action { PaymentEvent.DismissDepositFlow }
        else -> StoreEffect.NoEffect
    }

    private fun proceed(state: DepositState): StoreEffect = Effects.combine(
            Effects.action {
                PaymentEvent.GoToStep(if (state.dorbeFen.isWebViewFlow) DepositStep.Screen.Web else DepositStep.Screen.Merchant)
            },
            Effects.action { MerchantEvent.LoadMerchantTransactionDescription(state.amount) },
        )
}
