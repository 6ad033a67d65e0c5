/*
 * Returns the logged-in user's profile, read from the user repository inside a FlowBuilder flow
 * converted to Either.
 */
package app.identity.query

import app.flow.FlowBuilder
import app.flow.emit
import app.functional.Either
import app.user.model2.User as User2
import app.identity.LoggedInUserProvider
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface GetLocalUser : UseCase2<User2> {
    class GetLocalUserImpl(
        private val requireLoggedInUser: LoggedInUserProvider<User2>,
        private val userRepository: UserRepository
    ) : GetLocalUser {

        override suspend fun execute(): Either<AppError, User2> {
            return FlowBuilder.flow {
                // The repository read is placed in the block handed to requireLoggedInUser, and
                // whatever that call returns is emitted next as the result.
                val user = requireLoggedInUser { emit(userRepository.getUserProfile()) }
                emit(user)
            }.toEither()
        }
    }
}
