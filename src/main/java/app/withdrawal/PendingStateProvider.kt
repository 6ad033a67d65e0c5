/*
 * Returns WalletEvent.Navigation.Done on every call, with no state or input.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object PendingStateProvider : () -> WalletEvent {
    override fun invoke() = WalletEvent.Navigation.Done
}
