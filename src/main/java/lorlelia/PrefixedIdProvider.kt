package lorlelia

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Gives the user's id with its address prefix, e.g. the id service's base URL and the username
 * joined by a slash.
 */
interface PrefixedIdProvider {
    suspend fun fetchPrefixedId(): Either<AppError, String>
}
