package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields WalletEvent.Disabled.
 */
internal object GetCloudBackupUseCase : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce(): WalletEvent.Disabled {
        return WalletEvent.Disabled
    }
}
