/*
 * Passes two cache keys to the cache's getOrFetchAll together with a block that switches the
 * remote store's account. Whatever getOrFetchAll returns is the use case's result.
 */
package app.cloudbackup

import app.cache.Cache2
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import remotebackup.RemoteBackupStore
import usecase.UseCase

interface InvalidateCloudBackupCache : UseCase {

    class InvalidateCloudBackupCacheImpl(
        val remoteBackup: RemoteBackupStore,
        val invalidatesCache: Cache2.CacheHolder
    ) : InvalidateCloudBackupCache {
        override suspend fun invoke(): Either<AppError, Unit> = invalidatesCache.cache.getOrFetchAll(
            listOf(
                "Cache-QueryCloudBackupStatus",
                "Cache-UpdateCloudBackupVersion"
            )
        ) {
            // A failed switchAccount ends the block through bind.
            remoteBackup.switchAccount().bind()
        }
    }
}
