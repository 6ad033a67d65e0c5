/*
 * Returns the SelectNext selection event, which is dispatched as soon as a submission starts.
 */
package app.transfer3

import app.offramp.WalletEvent

object ShowFailureLambda : () -> WalletEvent.Selection.SelectNext {
    override fun invoke(): WalletEvent.Selection.SelectNext {
        return WalletEvent.Selection.SelectNext
    }
}
