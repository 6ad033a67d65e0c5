package app.notifications.user

import com.lanbetor.graphql.InsertUserDeviceMutation
import com.lanbetor.graphql.type.mobileDeviceTypeEnum_enum
import kotlinx.coroutines.withContext

class RegisterDeviceJob(
  private val repository: UserNotificationsManager,
  private val deviceId: String
) {
  /**
   * Registers this device as android under deviceId; the mutation's response data is dropped to
   * Unit.
   */
  suspend fun run() {
    withContext<Unit>(repository.ioDispatcher) {
      repository.apolloClient.executeMutation(
        InsertUserDeviceMutation(
          device_type = mobileDeviceTypeEnum_enum.android,
          device_id = deviceId
        )
      ).map { }
    }
  }
}
