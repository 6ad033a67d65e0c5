/*
 * Supplies the WalletEvent.Enabled event each time it is invoked.
 */
package app.p2p.coroutines

import app.offramp.WalletEvent

object ObjectSupplierLambdaB : () -> WalletEvent {
    override fun invoke(): WalletEvent = WalletEvent.Enabled
}
