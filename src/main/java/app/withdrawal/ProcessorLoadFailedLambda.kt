package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Dispatched when the processor load fails; yields WalletEvent.Submitted.
 */
internal object ProcessorLoadFailedLambda : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce() = WalletEvent.Submitted
}
