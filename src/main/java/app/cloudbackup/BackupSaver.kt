/*
 * Uploads a backup string to the remote store once per input, refusing when the local count is
 * below the count the remote status records. invoke runs the work through runOrAwait and turns any
 * thrown exception into AppError.GenericError, so save reports every failure by throwing. save
 * runs inside a cache keyed by the input. It uses the scope to store the status query result and
 * to record the upload result under fixed keys, two of which the deleter invalidates.
 */
package app.cloudbackup

import androidx.biometric.n0_2
import app.backup.FileDescriptor
import app.backup.toBackupFileName
import app.cache.Cache2
import app.cache.invoke
import app.concurrency.RunOrAwait
import app.concurrency.RunOrAwaitScope
import app.backup.crypto.BackupDecoder
import app.logging2.LogTag as LogCategory
import app.logging2.Logger2
import app.remotebackup.RemoteBackupStore
import app.usecase.UseCase
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup

/**
 * Saves the backup to the remote store.
 */
interface BackupSaver : UseCase.Middleware<String> {
    companion object

    class BackupSaverImpl(
        private val runOrAwait: RunOrAwait<Unit>,
        internal val queryCloudBackupStatus: CloudBackupInfoQuery,
        internal val remoteBackup: RemoteBackupStore,
        internal val decodeBackup: BackupDecoder,
        internal val cache: Cache2,
        internal val logger: Logger2,
    ) : BackupSaver {

        override suspend operator fun invoke(input: String): Either<AppError, Unit> = runOrAwait {
            Either.catch { save(this, input) }.mapLeft { AppError.GenericError(it) }
        }

        private suspend fun save(scope: RunOrAwaitScope<Unit>, input: String) {

            cache(input) {

                // If a saved result is already bound for this input, the block exits without
                // uploading again.
                scope.lookupCache("cloud-backup-saved") { return@cache }

                logger.log(n0_2.m(LogCategory.CloudBackupTag, "Backing up using ${input.length} bytes data"))

                val remoteCloudBackups = scope.obtainCacheResultOrThrow(
                    "Cache-QueryCloudBackupStatus",
                    qHandler = { b ->
                        queryCloudBackupStatus(b)
                            .getOrThrow()
                    },
                )

                // Only the last status entry is compared, and an empty result throws, which invoke
                // reports as a GenericError.
                val verification = remoteCloudBackups.entries.lastOrNull()
                    ?: error("Unexpected")

                // Throws when the local count is below the remote count stored in the entry's
                // value, so no upload takes place.
                if (countSupportedBackups(
                        verification.key.toBackupFileName(),
                        input
                    ) < verification.value
                ) error(
                    "Can't backup with more local backups than remote backups"
                )

                logger.log(n0_2.m(LogCategory.CloudBackupTag, "Backing up up to date data to the remote store"))

                // An upload failure is rethrown with its cause, so the surrounding catch turns it
                // into a GenericError.
                val result = remoteBackup.upload(BackupContent(input)).mapLeft {
                    error(it.cause)
                }.getOrThrow()

                // Binding the result under the lookup key makes later calls with the same input
                // skip the upload.
                scope.bindCache("cloud-backup-saved", result)
                scope.bindCache(
                    "Cache-UpdateCloudBackupVersion",
                    UploadedBackup(
                        decodeBackup.tryFindDefaultBackup(input),
                        result,
                    ),
                )

                logger.log(n0_2.m(LogCategory.CloudBackupTag, "Cloud backup saved"))
            }
        }

        /**
         * Each listed remote backup contributes every item decoded from the input, so the result
         * is the listed count times the decoded count; for example, 2 listed backups and 3 decoded
         * items give 6.
         */
        private suspend fun countSupportedBackups(fileName: String, input: String): Int =
            remoteBackup.listBackups(fileName).getOrThrow()
                .flatMap { decodeBackup.executeBackupWithVersionAutoFallback(input).toList() }
                .size
    }

    sealed interface BackupState {
        object NotBackedUp : BackupState

        data class BackedUp(
            val cloudBackup: CloudBackup,
            val fileDescriptor: FileDescriptor,
        ) : BackupState
    }
}
