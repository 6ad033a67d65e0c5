package app.cloudbackup

import app.backup.BackupListUtils
import app.backup.RemoteBackupStore
import app.backup.StorageRoot
import app.functional.Either
import app.functional.effect.either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Moves wallet backups kept at the root of the cloud storage (where backups were kept before the
 * "wallets-backup-v1" folder) into that folder, so the readers that list the folder find them.
 * A backup the folder already holds under the same name is left alone, and the root copy is then
 * deleted, as is every root copy that has been moved. The first failing step ends the migration
 * with its error.
 */
interface CloudBackupMigration : UseCase {
    class CloudBackupMigrationImpl(
        private val remoteBackup: RemoteBackupStore,
        private val logger: Logger2,
    ) : CloudBackupMigration {
        override suspend fun execute(): Either<AppError, Unit> = either {
            val rootBackups = remoteBackup.listFolderFiles(StorageRoot.root.value).bind()
                .filter { BackupListUtils.isCurrentBackup(it) }
            if (rootBackups.isEmpty()) return@either
            logger.logDebug(
                LogFormatter.format(LogTag.CloudBackupTag, "Moving ${rootBackups.size} backups into the backup folder"),
            )
            val folderNames = remoteBackup.listFiles(RemoteBackupStore.BACKUP_FOLDER).bind()
                .map { it.fileName }
                .toSet()
            for (backup in rootBackups) {
                if (backup.fileName !in folderNames) {
                    val bytes = remoteBackup.download(backup).bind()
                    remoteBackup.saveBackup(backup.fileName, bytes).bind()
                }
            }
            remoteBackup.deleteBackups(rootBackups).bind()
        }
    }
}

/** The cloud backup migration under the name LoadCloudBackup and LoadCloudBackups give it. */
typealias CloudMigrationUseCase = CloudBackupMigration
