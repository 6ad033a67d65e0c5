package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Submit.
 */
internal object ContactInfoProvider : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce(): WalletEvent.Update.Submit {
        return WalletEvent.Update.Submit
    }
}
