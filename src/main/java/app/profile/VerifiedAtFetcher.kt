/*
 * Reads verifiedAt from the fetched profile, mapping a missing profile or missing value to an
 * empty string.
 */
package app.profile

import app.functional.Either

class VerifiedAtFetcher(private val authChecker : UserRepository) {
    suspend fun fetch() = when (val result = authChecker.fetchMe()) {
        is Either.Right -> Either.Right(result.value?.verifiedAt ?: "")
        is Either.Left -> result
    }
}
