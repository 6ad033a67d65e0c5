/*
 * Reports a user's cloud backup status as a BackupResult. The implementation only stores the skip
 * query, remote store, decoder, cache, runOrAwait and logger. Each execute call builds a
 * CheckCloudBackupStatus from the implementation and the request, invokes it, and runs that work
 * through runOrAwait.
 */
package app.cloudbackup

import app.backup.BackupResult
import app.backup.crypto.BackupDecoder
import app.backup.remote.RemoteBackupStore
import app.cache.Cache2
import app.coroutines.RunOrAwait
import app.logging2.Logger2
import app.usecase.UseCase2
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

interface CloudBackupSkippedUseCase :
    UseCase2.WithRequest<CloudBackupSkippedUseCase.CloudBackupSkippedRequest, BackupResult> {

    class CloudBackupSkippedUseCaseImpl(
        val queryCloudBackupSkipped: BackupSkipCheck,
        val remoteBackup: RemoteBackupStore,
        val decodeBackup: BackupDecoder,
        val cache: Cache2,
        val runOrAwait: RunOrAwait<BackupResult>,
        val logger: Logger2
    ) : CloudBackupSkippedUseCase {

        override suspend fun execute(request: CloudBackupSkippedRequest):
                Either<AppError, BackupResult> =
            runOrAwait {
                CheckCloudBackupStatus(this@CloudBackupSkippedUseCaseImpl, request)()
            }
    }

    data class CloudBackupSkippedRequest(
        val userId: String
    ) {
        /**
         * Prints only userId, under the shorter name Request.
         */
        override fun toString(): String = "Request(userId=$userId)"
    }

    companion object
}
