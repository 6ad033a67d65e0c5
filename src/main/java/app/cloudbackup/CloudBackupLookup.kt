/*
 * Finds the cloud backup file for request.userId, downloads and decodes it, and returns it as an
 * Account2. The steps run in order inside the given OutcomeScope: check for an active cloud
 * account, run the migration, list the files, match by wallet name, download, decode. A missing
 * account, no matching file or an undecodable body gives null.
 */
package app.cloudbackup

import account.Account2
import app.backup.extractWalletName
import cloudaccount.CloudBackupAccount
import outcome.OutcomeScope
import util.BackupListUtils

class CloudBackupLookup(
    private val service: LoadCloudBackup.LoadCloudBackupImpl,
    private val request: LoadCloudBackup.LoadCloudBackupRequest
) {
    suspend fun execute(scope: OutcomeScope<OutcomeFlowErrors>): Account2? {
        return with(scope) {
            val activeBackup = service.loadActiveCloudBackupAccount().flatBind()

            // If there is no cloud backup account, return null.
            if(activeBackup == CloudBackupAccount.Missing) {
                return null
            }

            // Run the cloud migration before reading the backup.
            service.performCloudMigration().flatBind()

            val descriptors = service.remoteBackup.listFiles(
                "wallets-backup-v1"
            ).flatBind()

            val existingDescriptors = BackupListUtils.toArrayList(
                descriptors
            )

            // Picks the first file whose extracted wallet name equals request.userId; any later
            // matches are ignored.
            val descriptor = existingDescriptors.firstOrNull { descriptor ->
                descriptor.fileName.extractWalletName() == request.userId
            }

            // If no backup for the user is found, do not continue execution.
            descriptor ?: run {
                return null
            }

            val backupRaw = service.remoteBackup.download(descriptor).flatBind()

            // The bytes are read as UTF-8 text before decoding.
            val cloudBackup = service.decodeBackup(String(backupRaw)) ?: run {
                return null
            }

            // This is the last expression of with, so the converted result, which carries its file
            // descriptor, is what execute returns.
            cloudBackup.toBackupRequest(fileDescriptor = descriptor)
        }
    }
}
