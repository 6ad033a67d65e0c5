/*
 * Looks up the logged-in user's id and uses it to set up several outside services: token
 * registrations, the support account, log tagging, messaging, configuration reload, pending
 * transactions and locale. The id lookup, the steps and the conversion to an Either all run inside
 * one block passed to runOrAwait. A Left from any of these is logged under the startup tag and
 * still returned to the caller.
 */
package app.identity.query

import app.coroutines.RunOrAwait
import app.flow.flow
import app.logging2.LogFormatter
import app.login.PendingTransactionsLoader
import app.logging2.LogFlusher
import app.logging2.LogTag
import app.logging2.Logger2
import app.messaging.MessagingService
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import support.AccountRepository
import configuration.SetUserWithReloadConfiguration
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import kotlinx.coroutines.coroutineScope

interface ExternalServicesSetup : UseCase {
    class SetupExternalServicesImpl(
        private val registerExistingSupportServiceToken: SupportTokenRegistration,
        private val registerExistingMessagingServiceToken: DeviceTokenRegistration,
        private val publicKeyIdQuery: PublicKeyIdQuery,
        private val supportService: AccountRepository,
        private val runOrAwait: RunOrAwait<Unit>,
        private val logger: Logger2,
        private val loggingService: LogFlusher,
        private val updateUserLocale: HexFormat,
        private val updatePendingTransactions: PendingTransactionsLoader,
        private val setUserWithReloadConfiguration: SetUserWithReloadConfiguration,
        private val messagingService: MessagingService
    ) : ExternalServicesSetup {
        override suspend fun execute(): Either<AppError, Unit> = runOrAwait.run {
            val result = flow<Unit> {
                // Every step below needs this id, so it is looked up before any service is
                // touched.
                val userId = unwrapAndEmit(publicKeyIdQuery.execute())
                // Hands the user id to the external services
                coroutineScope {
                    registerExistingSupportServiceToken()
                    registerExistingMessagingServiceToken()
                    // Only these four calls take userId. The two registrations and the last two
                    // steps take no arguments.
                    supportService.setAnonymousIdentity(userId)
                    loggingService.setTag(userId)
                    messagingService.setBrazeUser(userId)
                    setUserWithReloadConfiguration(userId)
                    updatePendingTransactions()
                    updateUserLocale()
                }
            }.toEither()
            // The error value is read only for the log message, so Left is matched with a star
            // projection.
            if (result is Either.Left<*>) {
                logger.logError(
                    LogFormatter.format(LogTag.AppStartupTag, "Setting user external services failed: ${result.value}")
                )
            }
            result
        }
    }
}
