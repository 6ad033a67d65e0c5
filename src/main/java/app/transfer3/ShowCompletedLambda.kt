/*
 * Returns the SelectLast selection event, which is dispatched after a failed withdrawal
 * submission.
 */
package app.transfer3

import app.offramp.WalletEvent

object ShowCompletedLambda : () -> WalletEvent.Selection.SelectLast {
    override fun invoke(): WalletEvent.Selection.SelectLast {
        return WalletEvent.Selection.SelectLast
    }
}
