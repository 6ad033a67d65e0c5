/*
 * Clears the session through the verification repository, as a use case that takes no request.
 */
package app.phoneverification

import app.functional.Either
import app.usecase.UseCase
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError

interface ServiceAction : UseCase {
    class UserServiceAction(val userService: VerificationRepository) : ServiceAction {
        override suspend fun execute(): Either<AppError, Unit> {
            // The repository's result is passed back as is.
            return userService.clearSession()
        }
    }
}
