package app.messaging

import app.functional.Either
import app.notifications.MessagingToken
import com.lanbetor.domain.common.error.AppError

/** The push messaging service's side on this device. */
interface MessagingClient {
    /** This device's current push token. */
    suspend fun fetchToken(): Either<AppError.MessagingTokenRegistrationError, MessagingToken>
}
