package app.withdrawal

import app.offramp.WalletEvent

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Abort.
 */
internal object VersionInfoProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Update.Abort {
        return WalletEvent.Update.Abort
    }
}
