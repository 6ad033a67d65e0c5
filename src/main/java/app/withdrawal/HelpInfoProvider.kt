package app.withdrawal

import app.offramp.WalletEvent

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Clear.
 */
internal object HelpInfoProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Update.Clear {
        return WalletEvent.Update.Clear
    }
}
