package app.withdrawal

import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

/**
 * Stateless singleton whose reduce always yields WalletEvent.Navigation.Ok.
 */
internal object AccountPickerScreen : StoreEffect.Synchronous<WalletEvent, WithdrawState>() {
    override fun reduce() = WalletEvent.Navigation.Ok
}
