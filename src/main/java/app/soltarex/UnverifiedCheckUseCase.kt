/*
 * Reports true only when the user is not verified and the store has no pending confirmation. For
 * example, unverified with nothing pending gives true, while a verified user gives false.
 */
package app.soltarex

import app.airdrop.ConfirmationStore
import app.effect.either
import app.functional.Either
import app.signup.IsUserVerified
import usecase.ResultUseCase as UseCase
import com.lanbetor.domain.common.error.AppError

interface UnverifiedCheckUseCase : UseCase<Boolean> {
    class UnverifiedCheckHandler(
        private val unverifiedUserConfirmation: ConfirmationStore,
        private val isUserVerified: IsUserVerified
    ) : UnverifiedCheckUseCase {
        override suspend operator fun invoke(): Either<AppError, Boolean> = either {
            // A failed verification lookup ends the block with its error before the store is read.
            val isVerified = isUserVerified.isVerified().bind()
            val isPending = unverifiedUserConfirmation.isPending()
            !isVerified && !isPending
        }
    }
}
