/*
 * Supplies WalletEvent.Hidden, the first event SubmitTransactionLambda dispatches after
 * authentication.
 */
package app.transfer2

import app.offramp.WalletEvent

object IdleStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent =
        WalletEvent.Hidden
}
