/*
 * Returns WalletEvent.Expanded on every call, with no state or input.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object ReadyStateProvider : () -> WalletEvent {
    override fun invoke() = WalletEvent.Expanded
}
