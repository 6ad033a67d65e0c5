/*
 * Reads the user's own wallet address and puts it in a localized deposit message with the request
 * data and chat text. It sends that message through the contact use case and returns a deposit
 * analytics event.
 */
package app.p2p3

import effects.Effects
import analytics3.AnalyticsEvent
import app.dorbefen.SendMessageUseCase
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.R

suspend fun sendDepositMessage(
  responseHandler: EffectScope,
  reducer: MerchantContactReducer,
  solanaAddress: String,
  requestData: String,
  chatMessage: String
): StoreEffect {
  val merchantAddressResult = reducer.myWalletAddressQuery.execute()
  val myWalletAddress = responseHandler.unwrap(merchantAddressResult)

  val message = reducer.stringProvider.getString(
    R.string.P2P_Virtual_Deposit_Contact_Merchant_Message,
    requestData,
    chatMessage,
    myWalletAddress.value.value
  )

  // solanaAddress is passed as the recipient phone number, and the send result is not inspected,
  // so the analytics effect is returned either way.
  reducer.contactMerchant.execute(
    SendMessageUseCase.SendMessageRequest(
      merchantPhoneNumber = solanaAddress,
      message = message
    )
  )

  return Effects.just { AnalyticsEvent.DepositMpesaWhatsappOpened }
}
