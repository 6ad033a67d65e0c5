/*
 * Returns the user's notification settings straight from userRepository. It adds no logged-in-user
 * wrapper and does not change the result.
 */
package app.identity.query

import app.notifications.NotificationsConfiguration
import domain.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface UserProfileQuery : UseCase2<NotificationsConfiguration> {
    class UserProfileQueryImpl(
        private val userRepository: UserRepository
    ) : UserProfileQuery {
        override suspend fun execute(): Either<AppError, NotificationsConfiguration> = userRepository.getNotificationSettings()
    }
}
