/*
 * Inserts this device's registration as an Android device through a GraphQL mutation, run on the
 * manager's IO dispatcher, and reduces the result to success or its ApiError.
 */
package app.notifications.user

import app.functional.Either
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.graphql.InsertUserDeviceMutation
import com.lanbetor.graphql.type.mobileDeviceTypeEnum_enum
import kotlinx.coroutines.withContext

class RegisterDeviceJob(
  private val repository: UserNotificationsManager,
  private val deviceId: String
) {
  suspend fun run(): Either<ApiError, Unit> =
    withContext(repository.ioDispatcher) {
      // On success the mutation payload is discarded for Unit, and a Left is returned unchanged.
      when (
        val response = repository.apolloClient.mutate(
          InsertUserDeviceMutation(
            type = mobileDeviceTypeEnum_enum.android,
            registrationId = deviceId
          )
        )
      ) {
        is Either.Right -> Either.Right(Unit)
        is Either.Left -> response
      }
    }
}
