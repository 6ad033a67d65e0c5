/*
 * Returns WalletEvent.Ready on every call, with no state or input.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object DataConsentQueryEffect : () -> WalletEvent {
    override fun invoke(): WalletEvent.Ready {
        return WalletEvent.Ready
    }
}
