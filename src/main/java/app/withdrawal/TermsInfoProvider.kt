package app.withdrawal

import app.offramp.WalletEvent

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Pause.
 */
internal object TermsInfoProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Update.Pause {
        return WalletEvent.Update.Pause
    }
}
