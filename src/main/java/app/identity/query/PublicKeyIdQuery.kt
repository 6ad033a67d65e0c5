/*
 * Returns the current user's id as a String. It reads the id from userRepository only inside
 * runWithLoggedInUser, which ties the lookup to requireLoggedInUser.
 */
package app.identity.query

import app.flow.flow
import app.loggedin.runWithLoggedInUser
import app.identity.LoggedInUserProvider
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface PublicKeyIdQuery : UseCase2<String> {
    class PublicKeyIdQueryImpl(
        private val requireLoggedInUser: LoggedInUserProvider<String>,
        private val userRepository: UserRepository
    ) : PublicKeyIdQuery {
        override suspend fun execute(): Either<AppError, String> = flow {
            // The outer unwrapAndEmit unpacks runWithLoggedInUser's Either, and the inner one
            // unpacks the repository result.
            unwrapAndEmit(runWithLoggedInUser(requireLoggedInUser) {
                unwrapAndEmit(userRepository.getUserId())
            })
        }.toEither()
    }
}
