package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Dispatched when the processor load succeeds but returns no processor.
 */
internal object EmptyProcessorResultProvider : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce() = WalletEvent.Confirmed
}
