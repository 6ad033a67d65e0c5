/*
 * Writes a new cloud backup for a wallet and rotates the earlier copies. It fetches the current
 * backups and those under the old-file name, then saves the JSON-encoded backup. Next it renames
 * the latest previous backup to its old name and deletes the remaining current and old backups.
 * Because the save comes before any rename or delete, a failed save ends run through bind and
 * leaves the existing backups untouched. Failures while fetching or deleting also end run through
 * bind.
 */
package app.cloudbackup

import app.backup.toOldFileName
import app.backuplist.BackupListUtils
import app.functional.effect.EffectScope
import app.logging2.LogTag
import app.logging2.LogFormatter.format as withTag
import com.lanbetor.domain.model.cloudBackup.CloudBackup
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class SaveBackupCoroutine(
    private val useCase: BackupUpdater,
    private val walletName: String,
    private val backup: CloudBackup
) {

    suspend fun run(scope: EffectScope<Any?>) {
        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Getting existing backups and old backups for wallet with name $walletName"))

        val getBackupsResult = useCase.remoteBackup.getBackups(walletName)
        val fileDescriptors = scope.bind(getBackupsResult)

        // The latest backup is kept apart; all other current backups are deleted at the end.
        val (latestBackup, currentBackups) = BackupListUtils.findLatestBackup(fileDescriptors).let { latest ->
            latest to (if (latest != null) fileDescriptors.filterNot { it == latest } else fileDescriptors)
        }

        // The old list is read before the rename below, so the file renamed in this run is not in
        // it and survives as the single previous copy.
        val getOldBackupsResult = useCase.remoteBackup.getBackups(walletName.toOldFileName())
        val oldBackups = scope.bind(getOldBackupsResult)

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Encoding backup and saving to the cloud storage"))

        // Json.encodeToString uses the default kotlinx.serialization settings, and toByteArray on
        // the next step encodes the text as UTF-8.
        val encodedBackup: String =
            Json.encodeToString(backup)

        val result = useCase.remoteBackup.saveBackup(walletName, encodedBackup.toByteArray())
        scope.bind(result)

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Renaming latest backup to .old"))

        // The result of the rename is not checked.
        if (latestBackup != null)
            useCase.remoteBackup.renameBackup(
                oldName = latestBackup,
                newName = latestBackup.fileName.toOldFileName()
            )

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Deleting ${currentBackups.size} current backups and ${oldBackups.size} old backups"))

        // Example: with current backups A, B and C, where C is the latest, and old backup X, C is
        // renamed and the deletion list is A, B, X.
        val deleteResult = useCase.remoteBackup.deleteBackups(
            currentBackups + oldBackups
        )
        scope.bind(deleteResult)
    }
}
