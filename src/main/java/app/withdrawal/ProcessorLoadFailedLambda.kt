/*
 * Returns WalletEvent.Submitted, which LoadProcessorCoroutine dispatches when the processor
 * request fails.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object ProcessorLoadFailedLambda : () -> WalletEvent {
    override fun invoke() = WalletEvent.Submitted
}
