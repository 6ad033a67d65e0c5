/*
 * Checks an entered verification code and answers true only when the code has exactly six
 * characters.
 */
package app.phoneverification

import app.functional.Either
import app.usecase.ResultUseCase
import com.lanbetor.domain.common.error.AppError

interface VerificationCodeValidation :
    ResultUseCase.WithRequest<VerificationCodeValidation.Request, Boolean> {
    companion object

    data class Request(val verificationCode: String)

    class VerificationCodeValidator : VerificationCodeValidation {
        override suspend fun execute(request: Request): Either<AppError, Boolean> {
            // Never returns an error, and only length decides, so "abcdef" gives true and "12345"
            // gives false.
            return Either.Right(request.verificationCode.length == 6)
        }
    }
}
