/*
 * Supplies WalletEvent.Failure, the third event SubmitTransactionLambda dispatches after
 * authentication.
 */
package app.transfer2

import app.offramp.WalletEvent

object FailedStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent =
        WalletEvent.Failure
}
