/*
 * Returns WalletEvent.Disabled on every call, reading and storing nothing.
 */
package app.withdrawal

import app.offramp.WalletEvent

internal object GetCloudBackupUseCase : () -> WalletEvent {
    override fun invoke(): WalletEvent.Disabled {
        return WalletEvent.Disabled
    }
}
