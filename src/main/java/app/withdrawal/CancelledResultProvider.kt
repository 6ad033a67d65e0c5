package app.withdrawal

import app.marble.cache.CloseAction
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Dispatched for a Cancelled legal page result; yields CloseAction.
 */
internal object CancelledResultProvider : StoreEffect.Synchronous<CloseAction, WithdrawState>() {
    override fun reduce(): CloseAction {
        return CloseAction
    }
}
