package app.cloudbackup

import app.backup.BackupSkippedStore
import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

/**
 * Whether the user chose to skip the cloud backup on this device (FetchCloudBackupLambda reads it
 * before it looks for the backup, so every status carries it).
 */
interface BackupSkipCheck : UseCase2.WithRequest<BackupSkipCheck.Request2, Boolean> {
    data class Request2(val userId: String)

    class BackupSkipCheckImpl(
        private val backupSkippedStore: BackupSkippedStore,
    ) : BackupSkipCheck {
        override suspend fun execute(request: Request2): Either<AppError, Boolean> =
            Either.Right(backupSkippedStore.isSkipped(request.userId))
    }
}
