/*
 * Fetches the device's messaging token from MessagingClient, hands it to RegistrationRequestSource
 * as a RegisterTokenRequest and logs how that went. The fetch result goes through emit inside the
 * flow block, which toEither turns into the returned Either; the registration result is only
 * logged, never emitted.
 */
package app.messaging.registration

import androidx.biometric.n0_2
import app.flow.emit
import app.flow.flow
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.messaging.MessagingClient
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

/**
 * Registers the existing device token to the messaging service.
 */
interface DeviceTokenRegistration : UseCase {

    class ExistingDeviceTokenRegistration(
        private val messaging: MessagingClient,
        private val registerToken: RegistrationRequestSource,
        private val logger: Logger2
    ) : DeviceTokenRegistration {

        override suspend fun execute(): Either<AppError, Unit> {
            return flow {
                val receivedToken = emit(messaging.fetchToken())
                // The request takes its token from the value returned by emit for the fetch, so
                // registration follows the fetch step.
                val result = registerToken.execute(
                    RegistrationRequestSource.RegisterTokenRequest(receivedToken.value)
                )
                // Success is logged at debug level and failure at verbose level, with the Left's
                // error value placed in the message text.
                if (result is Either.Right) {
                    logger.logDebug(
                        n0_2.m(
                            LogTag.Messaging,
                            "Successfully registered existing device messaging service messaging token"
                        )
                    )
                }
                if (result is Either.Left) {
                    logger.logVerbose(
                        n0_2.m(
                            LogTag.Messaging,
                            "There was a problem when registering existing messaging service device messaging token error: ${result.value}"
                        )
                    )
                }
            }.toEither()
        }
    }

}
