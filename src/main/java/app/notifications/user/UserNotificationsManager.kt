/*
 * Changes the Braze user, and turns price-alert and push notification settings on or off through
 * GraphQL mutations. Each setting change switches to the injected IO dispatcher and clears the
 * cached me query before sending. It then reduces a successful response to Unit and passes an
 * ApiError Left through unchanged. Registering a device is handed to RegisterDeviceJob together
 * with this instance.
 */
package app.notifications.user

import android.app.Application
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.identity.query.ClearMeQueryCache
import com.braze.Braze
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.graphql.DeleteUserDeviceMutation
import com.lanbetor.graphql.SetPriceAlertNotificationMutation
import com.lanbetor.graphql.SetPushNotificationMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.messaging.MessagingService

class UserNotificationsManager(
    internal val ioDispatcher: CoroutineDispatcher,
    internal val apolloClient: ApolloClientWrapper,
    private val clearUserCache: ClearMeQueryCache,
    private val context: Application,
) : MessagingService {

    override fun setBrazeUser(userId: String) {
        Braze.getInstance(context).changeUser(userId)
    }

    override suspend fun setBrazeUserAsync(userId: String) {
        // The Braze call is wrapped in a cold flow so that it runs inside this suspend call; no
        // dispatcher switch is made, so it runs on the caller's context.
        val completionFlow = flow {
            Braze.getInstance(context).changeUser(userId)
            emit(userId)
        }
        // Collecting runs the flow; the emitted values are not used.
        completionFlow.collect { }
    }

    override suspend fun enablePriceAlertNotifications(): Either<ApiError, Unit> =
        withContext(ioDispatcher) {
            // The cache is cleared before the mutation, so it is emptied even when the request
            // then fails.
            clearUserCache()
            val response = apolloClient.mutate(SetPriceAlertNotificationMutation(true))
            // Right(Unit) discards the mutation payload, and a Left is returned as is, so callers
            // see the client's ApiError.
            return@withContext when (response) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }

    override suspend fun enablePushNotifications(): Either<ApiError, Unit> =
        withContext(ioDispatcher) {
            clearUserCache()
            val response = apolloClient.mutate(SetPushNotificationMutation(true))
            return@withContext when (response) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }

    override suspend fun disablePriceAlertNotifications(): Either<ApiError, Unit> =
        withContext(ioDispatcher) {
            clearUserCache()
            // This passes false to turn the setting off and otherwise follows the enable path,
            // cache clear included.
            val response = apolloClient.mutate(SetPriceAlertNotificationMutation(false))
            return@withContext when (response) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }

    override suspend fun disablePushNotifications(): Either<ApiError, Unit> =
        withContext(ioDispatcher) {
            clearUserCache()
            val response = apolloClient.mutate(SetPushNotificationMutation(false))
            return@withContext when (response) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }

    /**
     * The work is delegated whole; any dispatcher switch or cache handling is up to
     * RegisterDeviceJob.
     */
    override suspend fun registerUserDevice(deviceId: String): Either<ApiError, Unit> = RegisterDeviceJob(this, deviceId).run()

    override suspend fun deleteUserDevice(deviceId: String): Either<ApiError, Unit> =
        withContext(ioDispatcher) {
            // Unlike the setting changes, no user cache is cleared here, and the device id is sent
            // as the mutation's userId argument.
            val response =
                apolloClient.mutate(DeleteUserDeviceMutation(userId = deviceId))
            return@withContext when (response) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }
}
