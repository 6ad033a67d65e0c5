/*
 * Returns the SelectFirst event after a successful submission; TransferReducer turns SelectFirst
 * into NavigateBackLambda.
 */
package app.transfer3

import app.offramp.WalletEvent

object ShowPendingLambda : () -> WalletEvent.Selection.SelectFirst {
    override fun invoke(): WalletEvent.Selection.SelectFirst {
        return WalletEvent.Selection.SelectFirst
    }
}
