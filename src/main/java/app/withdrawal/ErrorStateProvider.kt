/*
 * Returns WalletEvent.Navigation.Previous on every call, with no state or input.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object ErrorStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Navigation.Previous {
        return WalletEvent.Navigation.Previous
    }
}
