/*
 * Upgrades a user's cloud backup to WalletVersion.V2 when its stored version code is below 2.
 * CloudBackupVersionUpdate.execute runs CachedBackupVersionUpdater inside outcomeFlow and yields
 * an Either of AppError or Unit. The updater takes its logger, cache, status query, remote storage
 * and decoder from a BackupSaverImpl and checks the status for the label. It then gets the backup
 * from a fresh cache entry, or by listing, downloading and decoding it, uploads a copy with new
 * metadata and caches that copy. Every early return ends the update without an upload.
 */
package app.cloudbackup

import app.backup.BackupResult
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.backup.extractWalletName
import app.cloudbackup.BackupSaver.BackupState
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.model.cloudBackup.CloudBackupMetadata
import com.lanbetor.domain.model.crypto.WalletVersion
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import outcome.OutcomeScope
import outcome.outcomeFlow
import util.BackupListUtils

class CloudBackupVersionUpdate(
    private val requestBackup: BackupSaver.BackupSaverImpl,
    private val userId: String
)  {
    /**
     * Passes the outcomeFlow receiver as the scope in which the updater's flatBind calls run.
     */
    suspend fun execute(): Either<AppError, Unit> =
        outcomeFlow {
            CachedBackupVersionUpdater(requestBackup, userId).execute(this)
        }
}

/**
 * Copies its collaborators out of outerScope once, at construction; label is the wallet name
 * compared against backup file names.
 */
private class CachedBackupVersionUpdater(val outerScope: BackupSaver.BackupSaverImpl, val label: String) {
    val logger = outerScope.logger
    val cache = outerScope.cache
    val queryCloudBackupStatus = outerScope.queryCloudBackupStatus
    val remoteBackup = outerScope.remoteBackup
    val decodeBackup = outerScope.decodeBackup

    @Suppress("LongMethod")
    suspend fun execute(scope: OutcomeScope<OutcomeFlowErrors>) {
        with(scope) {
            logger.debug(LogFormatter.format(LogTag.CloudBackup, "Checking if cloud backup version needs to be updated"))

            /**
             * If the Cloud Backup is skipped, there is no need to update the version.
             */
            val isCloudBackupSkipped = queryCloudBackupStatus(
                CloudBackupSkippedUseCase.CloudBackupSkippedRequest(label)
            ).flatBind()

            when {
                // Any status other than BackupResult.Verified stops the update, not only an
                // explicitly skipped one.
                isCloudBackupSkipped !is BackupResult.Verified -> {
                    logger.debug(LogFormatter.format(LogTag.CloudBackup, "Cloud backup version updated skipped, no backup found"))
                    return
                }
            }

            val backup = when {
                /**
                 * Use the cached backup while it is fresh, so the Cloud Backup data is not fetched again.
                 */
                cache.isFresh("Cache-UpdateCloudBackupVersion") -> {
                    logger.debug(LogFormatter.format(LogTag.CloudBackup, "Getting cached cloud backup"))
                    // A fresh entry that reads back as null ends the update instead of falling
                    // back to the remote fetch.
                    cache.get("Cache-UpdateCloudBackupVersion") ?: return
                }

                else -> {
                    logger.debug(LogFormatter.format(LogTag.CloudBackup, "Getting cloud backup from cloud"))

                    val descriptors = remoteBackup.listFiles(
                        "wallets-backup-v1"
                    ).flatBind()

                    val existingDescriptors = BackupListUtils.toArrayList(descriptors)

                    // The first file in wallets-backup-v1 whose extracted wallet name equals label
                    // wins; later matches are ignored.
                    val descriptor = existingDescriptors.firstOrNull { descriptor ->
                        descriptor.fileName.extractWalletName() == label
                    }

                    // If no backup for the user is found, do not continue execution.
                    if (descriptor == null) {
                        logger.warn(
                            LogFormatter.format(LogTag.CloudBackup, "Cloud backup for a given user is not found, skipping version update")
                        )
                        // Records NotBackedUp before returning, as the undecodable-file path below
                        // also does.
                        cache.updateCloudBackupVersion(BackupState.NotBackedUp)
                        return
                    }

                    val backupRaw = remoteBackup.download(descriptor).flatBind()

                    val cloudBackup = decodeBackup(String(backupRaw)) ?: run {
                        logger.warn(
                            LogFormatter.format(LogTag.CloudBackup, "Cloud backup could not be decoded, skipping version update")
                        )
                        cache.updateCloudBackupVersion(BackupState.NotBackedUp)
                        return
                    }

                    // The state is cached before the version check, so a backup already at V2 is
                    // still cached even though nothing is uploaded.
                    val backedUp = BackupState.BackedUp(
                        cloudBackup = cloudBackup,
                        fileDescriptor = descriptor
                    ).also { backedUp ->
                        cache.updateCloudBackupVersion(backedUp)
                    }

                    backedUp
                }
            }

            /**
             * If the backup is not backed up, no need to continue execution of the version update.
             */
            when (backup) {
                // NotBackedUp can only come from the cache, because the remote branch returns
                // before it would produce that state.
                BackupState.NotBackedUp -> {
                    return
                }

                is BackupState.BackedUp -> {/** Continue */}
            }

            val cloudBackup = backup.cloudBackup
            val fileDescriptor = backup.fileDescriptor

            /**
             * If the backup is already V2, updating the version is unnecessary.
             */
            when {
                // Example: code 1 goes on to the upgrade, while code 2 or higher returns without
                // uploading.
                cloudBackup.metadata.version.code >= 2 -> {
                    logger.debug(LogFormatter.format(LogTag.CloudBackup, "Cloud backup version already updated."))
                    return
                }
            }

            // Only the version changes: userID and createdAt are carried over, and all other
            // fields come unchanged from copy.
            val updatedBackup = cloudBackup.copy(
                metadata = CloudBackupMetadata(
                    userID = cloudBackup.metadata.userID,
                    createdAt = cloudBackup.metadata.createdAt,
                    version = WalletVersion.V2
                )
            )

            // Encoded with the default Json configuration, then turned into UTF-8 bytes by
            // toByteArray.
            val updatedBackupRaw = Json.encodeToString(updatedBackup).toByteArray()

            remoteBackup.upload(fileDescriptor, updatedBackupRaw).flatBind()

            // The cache is refreshed with the upgraded backup only after the upload call returns,
            // keeping it in line with the stored file.
            cache.updateCloudBackupVersion(
                BackupState.BackedUp(
                    updatedBackup,
                    fileDescriptor
                )
            )

            logger.debug(LogFormatter.format(LogTag.CloudBackup, "Cloud backup version updated."))
        }
    }
}
