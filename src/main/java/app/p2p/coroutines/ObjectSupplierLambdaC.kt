/*
 * Supplies WalletEvent.Retry, the same event that ObjectSupplierLambda returns.
 */
package app.p2p.coroutines

import app.offramp.WalletEvent

object ObjectSupplierLambdaC : () -> WalletEvent {
    override fun invoke(): WalletEvent = WalletEvent.Retry
}
