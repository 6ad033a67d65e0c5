package app.messaging

import app.functional.Either
import com.lanbetor.domain.common.error.ApiError

/** The user's notification settings on the server, and the in-app messaging user. */
interface MessagingService {
    /** Makes [userId] the user in-app messages are for. */
    fun setBrazeUser(userId: String)

    /** As [setBrazeUser], returning once it is done. */
    suspend fun setBrazeUserAsync(userId: String)

    suspend fun enablePushNotifications(): Either<ApiError, Unit>

    suspend fun disablePushNotifications(): Either<ApiError, Unit>

    suspend fun enablePriceAlertNotifications(): Either<ApiError, Unit>

    suspend fun disablePriceAlertNotifications(): Either<ApiError, Unit>

    /** Registers this device, by its push token [deviceId], for the user's push messages. */
    suspend fun registerUserDevice(deviceId: String): Either<ApiError, Unit>

    suspend fun deleteUserDevice(deviceId: String): Either<ApiError, Unit>
}
