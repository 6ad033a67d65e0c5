/*
 * Shared factory returning the CloudBackupRepository object, which RouterFactory emits for
 * non-default profile update targets.
 */
package app.auth.flow

import accountrecovery.CloudBackupRepository

class SettingsProvider : () -> CloudBackupRepository {
    override fun invoke(): CloudBackupRepository = CloudBackupRepository

    companion object {
        val instance = SettingsProvider()
    }
}
