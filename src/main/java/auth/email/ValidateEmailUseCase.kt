/*
 * Answers whether a text is an e-mail address. ValidateEmailImpl passes the params and itself to
 * EmailPatternCheck and wraps its answer in Right, so a malformed text yields false, not a Left.
 */
package auth.email

import android.util.Patterns
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import java.util.regex.Pattern

/** Whether a text is a well-formed e-mail address. It never fails. */
interface ValidateEmailUseCase {
    suspend fun execute(params: Params): Either<AppError, Boolean>

    data class Params(val value: String)

    class ValidateEmailImpl : ValidateEmailUseCase {
        val pattern: Lazy<Pattern> = lazy { Patterns.EMAIL_ADDRESS }

        override suspend fun execute(params: Params): Either<AppError, Boolean> =
            Either.Right(EmailPatternCheck(params, this).isValid())
    }
}
