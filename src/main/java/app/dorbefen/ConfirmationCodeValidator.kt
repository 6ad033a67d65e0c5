/*
 * Checks that a confirmation code is exactly ten ASCII letters or digits and returns the result in
 * an Either.
 */
package app.dorbefen

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.flow.flow
import app.usecase.UseCase2
import java.util.regex.Pattern

interface ConfirmationCodeValidator :
    UseCase2.UseCase<ConfirmationCodeValidator.Request, Boolean> {
    data class Request(val confirmationCode: String)

    class ConfirmationCodeValidatorImpl : ConfirmationCodeValidator {
        /**
         * Compiled once per validator, on the first execute.
         */
        private val codePattern by lazy(CodePatternFactory)

        override suspend fun execute(req: Request): Either<AppError, Boolean> =
                flow {
                    // matches() needs the whole string to fit, so "AB12cd34EF" gives true while
                    // "AB12cd34E" gives false.
                    req.confirmationCode.isNotBlank() &&
                        codePattern.matcher(req.confirmationCode).matches()
                }.toEither()

        object CodePatternFactory : () -> Pattern {
            override fun invoke(): Pattern = "[A-Za-z0-9]{10}".toPattern()
        }
    }
}
