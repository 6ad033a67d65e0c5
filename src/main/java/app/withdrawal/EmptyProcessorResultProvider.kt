/*
 * Returns WalletEvent.Confirmed, which LoadProcessorCoroutine dispatches when no processor comes
 * back.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object EmptyProcessorResultProvider : () -> WalletEvent {
    override fun invoke() = WalletEvent.Confirmed
}
