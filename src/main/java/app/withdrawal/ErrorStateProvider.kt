package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields WalletEvent.Navigation.Previous.
 */
internal object ErrorStateProvider : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce(): WalletEvent.Navigation.Previous {
        return WalletEvent.Navigation.Previous
    }
}
