/*
 * Supplies WalletEvent.Visible, the second event SubmitTransactionLambda dispatches after
 * authentication.
 */
package app.transfer2

import app.offramp.WalletEvent

object PendingStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent =
        WalletEvent.Visible
}
