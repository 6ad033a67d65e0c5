/*
 * Disables price-alert notifications through MessagingService and returns the service's Either as
 * it is, without the flow wrapping that the enabling counterpart uses.
 */
package app.messaging.registration

import app.functional.Either
import app.messaging.MessagingService
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface TokenUnregistration : UseCase {

    class ServiceTokenUnregistration(
        private val messagingService: MessagingService
    ) : TokenUnregistration {
        override suspend fun execute(): Either<AppError, Unit> = messagingService.disablePriceAlertNotifications()
    }
}
