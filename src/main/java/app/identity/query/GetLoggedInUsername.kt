/*
 * Returns the repository's user id as the logged-in username, read inside a FlowBuilder flow
 * converted to Either.
 */
package app.identity.query

import app.flow.FlowBuilder
import app.flow.emit
import app.functional.Either
import app.identity.LoggedInUserProvider
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface GetLoggedInUsername : UseCase2<String> {
    class GetLoggedInUsernameImpl(
        private val requireLoggedInUser: LoggedInUserProvider<String>,
        private val userRepository: UserRepository
    ) : GetLoggedInUsername {

        override suspend fun execute(): Either<AppError, String> {
            return FlowBuilder.flow {
                // getUserId is called from the block given to requireLoggedInUser; the value that
                // call hands back is emitted as the result.
                val username = requireLoggedInUser { emit(userRepository.getUserId()) }
                emit(username)
            }.toEither()
        }
    }
}
