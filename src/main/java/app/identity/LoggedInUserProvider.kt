package app.identity

import app.functional.Either
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

/**
 * Runs a block only for a logged-in user: one with a stored wallet and an access token. Otherwise
 * the block does not run and the answer is [AppError.NoActiveWallet]; a failed access check is
 * passed on as it is.
 */
class LoggedInUserProvider<T>(private val authProvider: UseCase2<Boolean>) {

    suspend operator fun invoke(block: suspend () -> T): Either<AppError, T> = withLoggedInUser(block)

    suspend fun withLoggedInUser(block: suspend () -> T): Either<AppError, T> =
        when (val access = authProvider.execute()) {
            is Either.Left -> access
            is Either.Right -> if (access.value) Either.Right(block()) else Either.Left(AppError.NoActiveWallet)
        }
}
