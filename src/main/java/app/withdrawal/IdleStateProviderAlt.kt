/*
 * Returns WalletEvent.Unlocked, the same event IdleStateProvider returns.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object IdleStateProviderAlt : () -> WalletEvent {
    override fun invoke(): WalletEvent.Unlocked {
        return WalletEvent.Unlocked
    }
}
