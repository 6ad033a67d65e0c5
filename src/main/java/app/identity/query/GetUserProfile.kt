/*
 * Fetches the verification state from the verification repository as a UserVerificationToken. The
 * fetch sits in the block given to requireLoggedInUser, whose return is emitted as the flow's
 * value before toEither converts the flow.
 */
package app.identity.query

import app.flow.FlowBuilder
import app.flow.emit
import app.functional.Either
import app.user.model2.UserVerificationToken
import app.identity.LoggedInUserProvider
import app.usecase.UseCase2
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError

interface GetUserProfile : UseCase2<UserVerificationToken> {
    class GetUserProfileImpl(
        private val requireLoggedInUser: LoggedInUserProvider<UserVerificationToken>,
        private val userService: VerificationRepository
    ) : GetUserProfile {
        override suspend fun execute(): Either<AppError, UserVerificationToken> {
            return FlowBuilder.flow {
                emit(
                    requireLoggedInUser { emit(userService.fetchState()) }
                )
            }.toEither()
        }
    }
}
