/*
 * Provides a use case whose default implementation fetches profile data from the verification
 * repository, logs a debug entry and returns that data as the success value.
 */
package app.user

import app.functional.Either
import app.functional.either
import app.logging2.Logger2
import app.logging2.LogTag
import app.logging2.LogFormatter.format as logEntry
import app.profile.model.DeleteProfileData
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.AppError
import app.usecase.UseCase2

interface ProfileDeleter : UseCase2<DeleteProfileData> {
    class Default(
        private val userService: VerificationRepository,
        private val logger: Logger2
    ) : ProfileDeleter {

        override suspend fun execute(): Either<AppError, DeleteProfileData> = either {
            // An error from fetchProfile ends the block through bind, so the debug log runs only
            // after a successful fetch.
            val result = userService.fetchProfile().bind()
            logger.logDebug(logEntry(LogTag.DeleteProfileDataTag, "User deleted profile"))
            result
        }
    }
}
