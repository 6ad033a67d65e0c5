package app.dorbefen

import androidx.appcompat.widget.o0_2
import app.flow.ResultTransform
import app.flow.flow
import app.usecase.UseCase2
import java.util.regex.Pattern

interface ConfirmationCodeValidator :
    UseCase2.UseCase<ConfirmationCodeValidator.Request, Boolean> {
    data class Request(val confirmationCode: String)

    class ConfirmationCodeValidatorImpl : ConfirmationCodeValidator {
        private val codePattern by lazy(CodePatternFactory)

        override suspend fun invoke(req: Request): Boolean =
            o0_2.b(
                null,
                flow {
                    req.confirmationCode.isNotBlank() &&
                        codePattern.matcher(req.confirmationCode).matches()
                },
                ResultTransform(null),
            )

        object CodePatternFactory : () -> Pattern {
            // matches() needs the whole code to fit: exactly ten ASCII letters or digits, so
            // "AB12CD34EF" passes, while "AB12CD34E" or one containing a space fails.
            override fun invoke(): Pattern = "[A-Za-z0-9]{10}".toPattern()
        }
    }
}
