/*
 * Removes every current and old cloud backup of the logged-in user, inside a block that
 * invalidates the two cloud backup caches the saver fills. The file name is derived from the
 * username, and the old name from that file name. Both lists are fetched before a single delete
 * call. A failed username query, listing or deletion ends the block with that error as the Left.
 */
package app.cloudbackup

import app.backup.toBackupFileName
import app.backup.toOldFileName
import app.cache.Cache2
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.logging2.LogTag as LogCategory
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.remotebackup.RemoteBackupStore
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Deletes the current and the old cloud backups of the user, invalidating the cloud backup caches.
 */
interface CloudBackupDeleter : UseCase {
    class CloudBackupDeleterImpl(
        private val remoteBackup: RemoteBackupStore,
        private val myIdQuery: GetLoggedInUsername,
        private val invalidatesCache: Cache2.CacheHolder,
        private val logger: Logger2,
    ) : CloudBackupDeleter {

        override suspend operator fun invoke(): Either<AppError, Unit> {
            val allCaches = listOf(
                "Cache-QueryCloudBackupStatus",
                "Cache-UpdateCloudBackupVersion",
            )

            return invalidatesCache.cache.invalidating(allCaches) {
                logger.log(LogFormatter.format(LogCategory.CloudBackupTag, "Deleting cloud backup"))
                val userId = myIdQuery().bind()
                val fileName = userId.toBackupFileName()
                logger.log(LogFormatter.format(LogCategory.CloudBackupTag, "Cloud backup with name $fileName should be deleted"))
                // Both lists are read before anything is deleted, so one deleteBackups call covers
                // the combined list; if either listing fails, nothing is deleted.
                val currentBackups = remoteBackup.listBackups(fileName).bind()

                val oldFileName = fileName.toOldFileName()
                val oldBackups = remoteBackup.listBackups(oldFileName).bind()
                logger.log(
                    LogFormatter.format(
                        LogCategory.CloudBackupTag,
                        "Deleting ${currentBackups.size} current backups and ${oldBackups.size} old backups"
                    )
                )
                remoteBackup.deleteBackups(currentBackups + oldBackups).bind()
            }
        }
    }
}
