/*
 * Supplies an OpenMerchantContact web-view event that carries phoneNumber as userAddress and
 * message as userSupportAddress.
 */
package app.p2p.coroutines

import app.offramp.WalletEvent

class AddressSupplierLambda(
    private val phoneNumber: String,
    private val message: String
) : () -> WalletEvent {
    override fun invoke(): WalletEvent =
        WalletEvent.WebViewAction.OpenMerchantContact(
            userAddress = phoneNumber,
            userSupportAddress = message
        )
}
