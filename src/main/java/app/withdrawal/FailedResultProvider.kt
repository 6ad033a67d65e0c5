package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Dispatched for a Failed legal page result; yields WalletEvent.Retry.
 */
internal object FailedResultProvider : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce(): WalletEvent.Retry {
        return WalletEvent.Retry
    }
}
