/*
 * Checks whether a URL begins with a fixed verification prefix, and always answers with a Right.
 */
package app.auth4

import app.functional.Either
import usecase.ResultUseCase.WithInput as UseCase2

interface UrlValidator : UseCase2<String, Boolean> {

    class UrlValidatorImpl : UrlValidator {
        override suspend fun invoke(worldIdUrl: String): Either<Nothing, Boolean> {
            val isVerificationUrl = try {
                // The match is a case-sensitive prefix test, so text after the prefix does not
                // change the answer.
                worldIdUrl.startsWith("https://identity.example/verify")
            } catch (e: Exception) {
                false
            }
            return Either.Right(isVerificationUrl)
        }
    }
}
