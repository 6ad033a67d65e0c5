/*
 * Enables price-alert notifications through MessagingService. It wraps that single call in a flow
 * block, and toEither turns the emitted result into the returned Either.
 */
package app.messaging.registration

import app.flow.emit
import app.flow.flow
import app.functional.Either
import app.messaging.MessagingService
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Registers with the messaging service.
 */
interface TokenRegistration : UseCase {

    class ServiceTokenRegistration(
        private val messagingService: MessagingService
    ) : TokenRegistration {
        override suspend fun execute(): Either<AppError, Unit> {
            return flow {
                emit(messagingService.enablePriceAlertNotifications())
            }.toEither()
        }
    }
}
