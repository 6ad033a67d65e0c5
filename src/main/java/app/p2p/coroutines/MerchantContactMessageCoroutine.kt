/*
 * Effect that messages a merchant about a withdrawal and then reports analytics. It first resolves
 * the user's wallet address through the scope. It then formats the withdrawal message from
 * withdrawalId, that address, amount and currency, and sends it to the merchant identified by
 * name. Finally it returns an action effect that emits WithdrawMpesaWhatsappOpened.
 */
package app.p2p.coroutines

import analytics3.AnalyticsEvent
import effects.Effects
import app.dorbefen.SendMessageUseCase as ExternalMessage
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.R
import com.lanbetor.domain.model.crypto.EtherAddress

class MerchantContactMessageCoroutine(
    private val repository: DorbeFenReducer,
    private val name: String,
    private val withdrawalId: String,
    private val amount: String,
    private val currency: String
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        // The unwrapped value must be an EtherAddress, or the cast throws ClassCastException
        // before any message is sent.
        val myWalletAddress =
            (scope.unwrap(repository.myWalletAddressQuery.execute()) as EtherAddress).value.value
        // The result of this call is not inspected, so the analytics effect below does not depend
        // on it.
        repository.contactMerchant.execute(
            ExternalMessage.SendMessageRequest(
                merchantPhoneNumber = name,
                message = repository.getString.formatString(
                    R.string.P2P_Virtual_Withdraw_Contact_Merchant_Message,
                    withdrawalId, myWalletAddress, amount, currency
                )
            )
        )
        return Effects.action { AnalyticsEvent.WithdrawMpesaWhatsappOpened }
    }
}
