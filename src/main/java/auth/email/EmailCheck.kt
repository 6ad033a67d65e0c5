/*
 * Answers whether an account exists for an email address as a suspending use case backed by the
 * verification repository.
 */
package auth.email

import auth.verification.remote.VerificationRepository
import domain.UseCase
import app.functional.Either
import com.lanbetor.domain.common.error.AppError

interface EmailCheck : UseCase.Suspending<EmailCheck.Request, Boolean> {

    data class Request(val email: String)

    class UserEmailCheck(
        private val userService: VerificationRepository
    ) : EmailCheck {

        override suspend fun execute(param: Request): Either<AppError, Boolean> {
            // Repository errors and results pass through unchanged.
            return userService.existsAccount(param.email)
        }
    }
}
