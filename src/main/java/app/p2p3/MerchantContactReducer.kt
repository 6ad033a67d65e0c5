package app.p2p3

import app.bloc.Reducer
import app.dorbefen.SendMessageUseCase
import app.identity.query.WalletAddressQuery
import app.payment.event.DepositState
import app.payment.event.PaymentEvent.MerchantEvent
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings
import effects.Effects

/**
 * Contacting the merchant of a P2P deposit: a click on the merchant's (or the pending
 * transaction's) contact sends the merchant the deposit request, see [sendDepositMessage].
 */
class MerchantContactReducer(
    val myWalletAddressQuery: WalletAddressQuery,
    val stringProvider: Strings,
    val contactMerchant: SendMessageUseCase,
) : Reducer<DepositState> {

    override fun reduce(state: DepositState, action: Any): StoreEffect = when (action) {
        is MerchantEvent.OnMerchantContactClicked -> contact(state, action.phoneNumber)
        is MerchantEvent.OnPendingTransactionContactClicked -> contact(state, action.phoneNumber)
        else -> StoreEffect.NoEffect
    }

    /** The request names the amount and currency; the second part names the merchant written to. */
    private fun contact(state: DepositState, phoneNumber: String): StoreEffect = Effects.suspendReturning {
        sendDepositMessage(
            responseHandler = this,
            reducer = this@MerchantContactReducer,
            solanaAddress = phoneNumber,
            requestData = "${state.amount} ${state.dorbeFen.processor.currency}".trim(),
            chatMessage = state.dorbeFen.selectedMerchant.userName,
        )
    }
}
