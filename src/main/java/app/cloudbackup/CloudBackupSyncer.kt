/*
 * Refreshes the cached cloud backup status for the logged-in user. When the user id resolves, it
 * removes the "Cache-QueryCloudBackupStatus" entry and runs the status query again. A failed user
 * lookup is ignored.
 */
package app.cloudbackup

import app.cache.Cache2
import app.identity.query.GetLoggedInUsername
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface CloudBackupSyncer : UseCase {
    class CloudBackupSyncerImpl(
        private val myId: GetLoggedInUsername,
        private val cache: Cache2,
        private val queryCloudBackupStatus: CloudBackupStatusQuery,
    ) : CloudBackupSyncer {
        override suspend fun invoke(): Either<AppError, Unit> {
            // Without a logged-in user there is nothing to sync
            when (val userIdResult = myId()) {
                is Either.Right -> {
                    cache.remove("Cache-QueryCloudBackupStatus")
                    // The query's result is discarded, so invoke returns Right(Unit) whether the
                    // lookup or the query succeeded or failed.
                    queryCloudBackupStatus(
                        CloudBackupStatusQuery.Request(userIdResult.value),
                    )
                }
                is Either.Left -> Unit
            }
            return Either.Right(Unit)
        }
    }
}
