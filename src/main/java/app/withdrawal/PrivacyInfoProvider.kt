package app.withdrawal

import app.offramp.WalletEvent

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Resume.
 */
internal object PrivacyInfoProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Update.Resume {
        return WalletEvent.Update.Resume
    }
}
