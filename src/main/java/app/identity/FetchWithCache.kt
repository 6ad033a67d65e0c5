package app.identity

import app.apollo.ApolloClientWrapper
import app.cache.Cache2
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** How long a fetched answer stays cached under its key. */
private const val CACHE_EXPIRY_MILLIS = 5 * 60 * 1_000L

/**
 * Answers from the cache under key while it holds a value; otherwise runs fetch on apolloClient and
 * caches a Right answer under key (a Left is returned and not cached).
 */
suspend fun <T : Any> FetchRetry.fetchWithCache(
    apolloClient: ApolloClientWrapper,
    cache: Cache2,
    key: String,
    fetch: suspend (ApolloClientWrapper) -> Either<AppError, T>,
): Either<AppError, T> {
    cache.get<T>(key)?.let { return Either.Right(it) }
    val result = fetch(apolloClient)
    if (result is Either.Right) cache.put(key, result.value, CACHE_EXPIRY_MILLIS)
    return result
}
