/*
 * Use case that returns the repository's phone number as its String result, passing the
 * repository's Either through unchanged, failures included.
 */
package app.identity.query

import app.functional.Either
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface GetUserString : UseCase2<String> {
    class GetUserStringImpl(
        private val userRepository: UserRepository
    ) : GetUserString {

        override suspend fun execute(): Either<AppError, String> = userRepository.getPhoneNumber()
    }
}
