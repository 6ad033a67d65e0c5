package app.withdrawal

import app.offramp.WalletEvent

/**
 * Stateless singleton whose reduce always yields WalletEvent.Update.Submit.
 */
internal object SettingsStateProvider : () -> WalletEvent {
    override fun invoke(): WalletEvent.Update.Submit {
        return WalletEvent.Update.Submit
    }
}
