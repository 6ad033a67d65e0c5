package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields WalletEvent.Expanded.
 */
internal object ReadyStateProvider : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce() = WalletEvent.Expanded
}
