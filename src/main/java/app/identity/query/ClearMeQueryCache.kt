/*
 * Removes one fixed-key entry from the injected Cache2 as a use case.
 */
package app.identity.query

import app.cache.Cache2
import app.functional.Either
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface ClearMeQueryCache : UseCase {

    class ClearMeQueryCacheImpl(private val cache: Cache2) : ClearMeQueryCache {
        override suspend fun execute(): Either<AppError, Unit> {
            cache.remove("me_query_cache_id")
            // Right is returned without checking what remove did.
            return Either.Right(Unit)
        }
    }
}
