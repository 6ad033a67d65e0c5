package app.cloudbackup

import app.backup.FileDescriptor
import app.backup.toBackupFileName
import app.cache.Cache2
import app.concurrency.RunOrAwait
import app.concurrency.RunOrAwaitScope
import app.backup.crypto.BackupDecoder
import app.logging2.LogTag as LogCategory
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.remotebackup.RemoteBackupStore
import app.usecase.UseCase
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup

/**
 * Brings the user's cloud backup up to the current wallet version (CloudBackupVersionUpdate).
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

        override suspend operator fun invoke(input: String): Either<AppError, Unit> = runOrAwait(input) {
            CloudBackupVersionUpdate(this@BackupSaverImpl, input).execute()
        }
    }

    sealed interface BackupState {
        object NotBackedUp : BackupState

        data class BackedUp(
            val cloudBackup: CloudBackup,
            val fileDescriptor: FileDescriptor,
        ) : BackupState
    }
}
