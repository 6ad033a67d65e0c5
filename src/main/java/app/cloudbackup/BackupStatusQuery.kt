/*
 * Sends the status request through the holder's cache under the key
 * "Cache-QueryCloudBackupStatus", with a fetch block that calls sendOtpEffectSuspend with this
 * query and the request. CloudBackupSyncer removes this same key before it queries again.
 */
package app.cloudbackup

import app.backupstore.BackupSkippedStore
import app.cache.Cache2
import app.functional.Either
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface BackupStatusQuery : UseCase.Middleware<BackupStatusQuery.Request> {
    data class Request(val userId: String)

    class CachedBackupStatusQuery(
        internal val backupSkippedStore: BackupSkippedStore,
        private val invalidatesCache: Cache2.CacheHolder,
    ) : BackupStatusQuery {
        override suspend fun invoke(
            request: Request,
        ): Either<AppError, Unit> = invalidatesCache.cache.getOrFetchAll(
            listOf("Cache-QueryCloudBackupStatus"),
        ) {
            sendOtpEffectSuspend(this@CachedBackupStatusQuery, request)
        }
    }
}
