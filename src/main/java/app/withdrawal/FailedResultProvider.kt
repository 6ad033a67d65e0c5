/*
 * Returns WalletEvent.Retry, which the legal page's Accepted result dispatches.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object FailedResultProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Retry {
        return WalletEvent.Retry
    }
}
