package deposit.store

import app.payment.event.PaymentEvent
import app.payments.Merchant

/**
 * The deposit flow's events under the names the DorbeFen merchant screens send them by; each is the
 * [PaymentEvent] the deposit reducers handle.
 */
object DepositEvent {
    val OnBackClicked: PaymentEvent get() = PaymentEvent.OnBackClicked
    val OnSecondaryActionClicked: PaymentEvent get() = PaymentEvent.OnSecondaryActionClicked

    object MerchantEvent {
        fun OnMerchantSelected(merchant: Merchant): PaymentEvent =
            PaymentEvent.MerchantEvent.OnMerchantSelected(merchant)

        val OnMerchantSelectionShown: PaymentEvent get() = PaymentEvent.MerchantEvent.OnMerchantSelectionShown

        fun OnPendingTransactionContactClicked(phoneNumber: String): PaymentEvent =
            PaymentEvent.MerchantEvent.OnPendingTransactionContactClicked(phoneNumber)

        val OnPendingTransactionButtonClicked: PaymentEvent
            get() = PaymentEvent.MerchantEvent.OnPendingTransactionButtonClicked

        val OnPendingTransactionShown: PaymentEvent get() = PaymentEvent.MerchantEvent.OnPendingTransactionShown
    }
}
