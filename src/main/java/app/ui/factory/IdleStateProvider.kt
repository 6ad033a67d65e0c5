/*
 * Supplier that always yields the Back wallet event.
 */
package app.ui.factory

import app.offramp.WalletEvent

object IdleStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent = WalletEvent.Back
}
