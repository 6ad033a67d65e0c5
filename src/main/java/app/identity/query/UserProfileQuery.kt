package app.identity.query

import app.notifications.NotificationsConfiguration
import app.user.UserRepository
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError
import app.functional.Either

interface UserProfileQuery : UseCase2<NotificationsConfiguration> {
    class UserProfileQueryImpl(
        private val userRepository: UserRepository
    ) : UserProfileQuery {
        /**
         * Delegates straight to the repository. Unlike the other queries in this package, it does
         * no logged-in-user check.
         */
        override suspend fun fetch(): Either<AppError, NotificationsConfiguration> = userRepository.getUserProfile()
    }
}
