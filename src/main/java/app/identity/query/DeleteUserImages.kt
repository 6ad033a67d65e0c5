/*
 * Asks the verification repository whether the user is verified, maps a failed call to false, logs
 * the outcome at debug level and returns it through a FlowBuilder flow converted to Either.
 */
package app.identity.query

import androidx.biometric.n0_2
import app.flow.FlowBuilder
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.UseCase2
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError

interface DeleteUserImages : UseCase2<Boolean> {
    class DeleteUserImagesImpl(
        private val userService: VerificationRepository,
        private val logger: Logger2
    ) : DeleteUserImages {
        override suspend fun execute(): Either<AppError, Boolean> {
            return FlowBuilder.flow {
                // A failed call counts as "not deleted"
                val userDeletedImagesResult = when (val result = userService.isVerified()) {
                    is Either.Right -> result.value
                    is Either.Left -> false
                }
                // Logged on both outcomes, so a false from a failed call and a real false look the
                // same in the log.
                logger.logDebug(n0_2.m(LogTag.DeleteProfileDataTag, "User deleted images from profile with result: $userDeletedImagesResult"))
                userDeletedImagesResult
            }.toEither()
        }
    }
}
