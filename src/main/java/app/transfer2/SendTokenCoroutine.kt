/*
 * SendReducer launches this on WalletEvent.Idle with four strings it built from state. The
 * coroutine reads the wallet address through the reducer's query, formats the message, sends it
 * and then dispatches one analytics event.
 */
package app.transfer2

import analytics3.AnalyticsEvent
import effects.Effects
import app.dorbefen.SendMessageUseCase
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.R

/**
 * Sends the merchant a message with the withdrawal details and the user's wallet address,
 * then dispatches [AnalyticsEvent.WithdrawMpesaWhatsappOpened].
 */
internal class SendTokenCoroutine(
    private val owner: SendReducer,
    private val merchantName: String,
    private val amount: String,
    private val currency: String,
    private val reference: String
) : suspend (EffectScope) -> StoreEffect {
    /**
     * The event is the same on every run, so one shared object serves all instances.
     */
    private object DoneProvider : () -> AnalyticsEvent {
        override fun invoke(): AnalyticsEvent = AnalyticsEvent.WithdrawMpesaWhatsappOpened
    }

    override suspend operator fun invoke(scope: EffectScope): StoreEffect {
        // The address is read through two nested value properties of the unwrapped query result.
        val myAddress = scope.unwrap(owner.myWalletAddressQuery.execute()).value.value

        // merchantName holds the merchant phone number the reducer passed in. The format arguments
        // go in the order amount, address, currency, reference.
        owner.contactMerchant.execute(
            SendMessageUseCase.SendMessageRequest(
                merchantPhoneNumber = merchantName,
                message = owner.getString.formatString(
                    R.string.P2P_Virtual_Withdraw_Contact_Merchant_Message,
                    amount,
                    myAddress,
                    currency,
                    reference
                )
            )
        )

        // Reached only after the send call returns.
        return Effects.dispatch(
            DoneProvider
        )
    }
}
