package preferences

import android.content.SharedPreferences
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * The string stored under [key], or else what [fetch] gives; a fetched Right is stored under [key]
 * (asynchronously), so a Left is fetched again on the next call.
 */
suspend fun SharedPreferences.getOrFetchCached(
    key: String,
    fetch: suspend () -> Either<AppError, String>
): Either<AppError, String> {
    getString(key, null)?.let { return Either.Right(it) }
    val result = fetch()
    if (result is Either.Right) {
        edit().putString(key, result.value).apply()
    }
    return result
}
