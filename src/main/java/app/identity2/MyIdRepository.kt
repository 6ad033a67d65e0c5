/*
 * Turns the logged-in username into a prefixed ID by appending it, after a slash, to the
 * ApiClientProvider's base URL.
 */
package app.identity2

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import analytics.settings.ApiClientProvider
import lorlelia.PrefixedIdProvider

class MyIdRepository(
    private val myIdQuery: GetLoggedInUsername,
    private val secrets: ApiClientProvider
) : PrefixedIdProvider {

    override suspend fun fetchPrefixedId(): Either<AppError, String> {
        // Base B and username u give "B/u"; a Left error passes through unchanged.
        return when (val result = myIdQuery.execute()) {
            is Either.Right -> Either.Right("${secrets.myIdBaseUrl()}/${result.value}")
            is Either.Left -> result
        }
    }
}
