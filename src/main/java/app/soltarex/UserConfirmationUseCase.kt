/*
 * Records the user's confirmation in the store and reports success.
 */
package app.soltarex

import app.airdrop.ConfirmationStore
import app.functional.Either
import app.usecase.CompletableUseCase
import com.lanbetor.domain.common.error.AppError

interface UserConfirmationUseCase : CompletableUseCase {
    class UserConfirmationHandler(
        private val unverifiedUserConfirmation: ConfirmationStore
    ) : UserConfirmationUseCase {
        /**
         * run discards the value from confirm() and yields Right(Unit), so this call always
         * reports success.
         */
        override suspend fun invoke(): Either<AppError, Unit> =
            unverifiedUserConfirmation.confirm().run {
                Either.Right(Unit)
            }
    }

}
