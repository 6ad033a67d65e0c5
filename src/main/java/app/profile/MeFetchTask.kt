/*
 * Runs the me query on the repository's IO dispatcher through the cached fetch helper and narrows
 * a success to its me field, passing failures through unchanged.
 */
package app.profile

import app.functional.Either
import app.identity.FetchRetry
import app.identity.fetchWithCache
import profile.UserRepository
import com.lanbetor.graphql.MeQuery
import coroutines.CoroutineUtils

class MeFetchTask(private val authChecker : UserRepository) {
    suspend fun fetch() = CoroutineUtils.withContext(authChecker.ioDispatcher) {
        val result = FetchRetry.fetchWithCache(authChecker.apolloClient, authChecker.cache, "me_query_cache_id") { client ->
            client.query(MeQuery())
        }
        // A response with no data gives Right(null), not a Left.
        when (result) {
            is Either.Right -> Either.Right(result.value.data?.me)
            is Either.Left -> result
        }
    }
}
