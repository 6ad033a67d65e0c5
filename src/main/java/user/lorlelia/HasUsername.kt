/*
 * Loads the user profile inside the logged-in user guard and returns true when its phoneNumber is
 * neither null nor blank, or returns the profile error when loading fails.
 */
package user.lorlelia

import app.identity.LoggedInUserProvider
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowBuilder
import app.functional.Either
import app.usecase.UseCase2
import domain.UserRepository

interface HasUsername : UseCase2<Boolean> {
    class HasUsernameImpl(
        val requireLoggedInUser: LoggedInUserProvider<Boolean>,
        val userRepository: UserRepository
    ) : HasUsername {
        override suspend fun execute(): Either<AppError, Boolean> =
            FlowBuilder.build {
                bind(requireLoggedInUser {
                    val result = userRepository.getUserProfile()
                    // The check reads phoneNumber, not a username field, so null, empty and
                    // whitespace-only values all give false.
                    val hasUsername: Either<AppError, Boolean> = when (result) {
                        is Either.Right -> Either.Right(
                            !result.value.phoneNumber.isNullOrBlank()
                        )
                        is Either.Left -> result
                    }
                    bind(hasUsername)
                })
            }.toEither()
    }
}
