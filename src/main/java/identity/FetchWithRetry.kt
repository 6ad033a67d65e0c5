package identity

import app.apollo.ApolloClientWrapper
import app.cache.Cache2
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.delay

/** How many times fetchWithRetry asks the server before it gives up. */
private const val MAX_ATTEMPTS = 3

/** The pause between two attempts. */
private const val RETRY_DELAY_MILLIS = 1_000L

/** How long a successful answer stays cached under its cacheId. */
private const val CACHE_EXPIRY_MILLIS = 5 * 60 * 1_000L

/**
 * Answers from the cache under cacheId while it holds a value; otherwise runs fetch on
 * apolloClient until its answer passes isSuccessful (at most MAX_ATTEMPTS times). Only a successful
 * answer is cached; after the last attempt the last answer, failed or not, is returned.
 */
suspend fun <T : Any> fetchWithRetry(
    apolloClient: ApolloClientWrapper,
    cache: Cache2,
    cacheId: String,
    isSuccessful: (T) -> Boolean,
    fetch: suspend ApolloClientWrapper.() -> Either<AppError, T>,
): Either<AppError, T> {
    cache.get<T>(cacheId)?.let { return Either.Right(it) }
    var attempt = 1
    while (true) {
        val result = apolloClient.fetch()
        if (result is Either.Right && isSuccessful(result.value)) {
            cache.put(cacheId, result.value, CACHE_EXPIRY_MILLIS)
            return result
        }
        if (attempt >= MAX_ATTEMPTS) return result
        attempt++
        delay(RETRY_DELAY_MILLIS)
    }
}
