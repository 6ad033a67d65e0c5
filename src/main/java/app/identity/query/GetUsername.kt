/*
 * Use case whose String result is whatever getEoaAddress returns from the user repository, passed
 * back as the same Either with no mapping.
 */
package app.identity.query

import app.functional.Either
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface GetUsername : UseCase2<String> {
    class GetUsernameImpl(
        private val userRepository: UserRepository
    ) : GetUsername {

        override suspend fun execute(): Either<AppError, String> {
            return userRepository.getEoaAddress()
        }
    }
}
