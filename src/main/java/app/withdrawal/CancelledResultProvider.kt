/*
 * Returns WalletEvent.Closed, which the legal page's Declined result dispatches.
 */
package app.withdrawal

import app.offramp.WalletEvent.Closed as CloseAction

internal object CancelledResultProvider : () -> CloseAction {
    override fun invoke(): CloseAction {
        return CloseAction
    }
}
