/*
 * Returns WalletEvent.Locked on every call, with no state or input.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object SupportStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Locked {
        return WalletEvent.Locked
    }
}
