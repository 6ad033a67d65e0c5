package app.loggedin

import app.functional.Either
import app.identity.LoggedInUserProvider
import com.lanbetor.domain.common.error.AppError

/** Runs [block] through [provider]: only for a logged-in user. */
suspend fun <T> runWithLoggedInUser(provider: LoggedInUserProvider<T>, block: suspend () -> T): Either<AppError, T> =
    provider(block)
