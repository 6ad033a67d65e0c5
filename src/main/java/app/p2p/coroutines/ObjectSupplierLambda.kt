/*
 * Supplies the WalletEvent.Retry event each time it is invoked.
 */
package app.p2p.coroutines

import app.offramp.WalletEvent

object ObjectSupplierLambda : () -> WalletEvent {
    override fun invoke(): WalletEvent = WalletEvent.Retry
}
