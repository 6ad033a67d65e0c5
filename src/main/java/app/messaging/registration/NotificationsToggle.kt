/*
 * Turns push notifications on or off through the messaging service, based on the request's flag,
 * and returns the service's Either result unchanged.
 */
package app.messaging.registration

import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import app.messaging.MessagingService
import usecase.UseCase

interface NotificationsToggle : UseCase.Middleware<NotificationsToggle.NotificationsRequest> {
  data class NotificationsRequest(
    val notificationsEnabled: Boolean
  ) {
    /**
     * Overrides the data-class text with a short Request form that shows only the flag.
     */
    override fun toString() = "Request(notificationsEnabled=$notificationsEnabled)"
  }

  class NotificationsToggleImpl(private val messagingService: MessagingService) :
    NotificationsToggle {
    override suspend fun execute(request: NotificationsRequest): Either<AppError, Unit> =
      when (request.notificationsEnabled) {
        true -> messagingService.enablePushNotifications()
        false -> messagingService.disablePushNotifications()
      }
  }
}
