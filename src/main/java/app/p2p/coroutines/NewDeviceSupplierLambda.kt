/*
 * Supplies an event that sets the web view's loading flag to true.
 */
package app.p2p.coroutines

import app.offramp.WalletEvent

object NewDeviceSupplierLambda : () -> WalletEvent {
    override fun invoke(): WalletEvent =
        WalletEvent.WebViewAction.UpdateIsLoadingWebViewData(true)
}
