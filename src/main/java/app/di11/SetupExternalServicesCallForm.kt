/*
 * Builds ExternalServicesSetup.SetupExternalServicesImpl from the arguments CoreServicesDefinition
 * supplies, mapping each to the parameter name the Impl declares: supportTokenRegistration becomes
 * registerExistingSupportServiceToken, deviceTokenRegistration becomes
 * registerExistingMessagingServiceToken, accountRepository becomes supportService and logFlusher
 * becomes loggingService. The runOrAwait is handed on unchanged, so whether calls share one run
 * depends on which instance the caller passes.
 */
package app.di11

import app.coroutines.RunOrAwait
import app.identity.query.ExternalServicesSetup
import app.identity.query.HexFormat
import app.identity.query.PublicKeyIdQuery
import app.identity.query.SyncUserLocale
import app.logging2.LogFlusher
import app.logging2.Logger2
import app.login.PendingTransactionsLoader
import app.messaging.MessagingService
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import configuration.SetUserWithReloadConfiguration
import support.AccountRepository

/**
 * ExternalServicesSetup.SetupExternalServicesImpl under the argument names CoreServicesDefinition
 * passes; the locale sync runs as its updateUserLocale step.
 */
@Suppress("FunctionName", "LongParameterList")
internal fun SetupExternalServicesImpl(
    publicKeyIdQuery: PublicKeyIdQuery,
    logger: Logger2,
    deviceTokenRegistration: DeviceTokenRegistration,
    supportTokenRegistration: SupportTokenRegistration,
    accountRepository: AccountRepository,
    runOrAwait: RunOrAwait<Unit>,
    logFlusher: LogFlusher,
    syncUserLocale: SyncUserLocale,
    pendingTransactionHandler: PendingTransactionsLoader,
    userStartup: SetUserWithReloadConfiguration,
    messagingService: MessagingService,
): ExternalServicesSetup = ExternalServicesSetup.SetupExternalServicesImpl(
    registerExistingSupportServiceToken = supportTokenRegistration,
    registerExistingMessagingServiceToken = deviceTokenRegistration,
    publicKeyIdQuery = publicKeyIdQuery,
    supportService = accountRepository,
    runOrAwait = runOrAwait,
    logger = logger,
    loggingService = logFlusher,
    updateUserLocale = object : HexFormat {
        // Adapts SyncUserLocale to the HexFormat type the Impl expects: each execute forwards to
        // syncUserLocale.execute and returns its Either as it is, so a locale sync AppError
        // reaches the setup without being wrapped.
        override suspend fun execute(): Either<AppError, Unit> = syncUserLocale.execute()
    },
    updatePendingTransactions = pendingTransactionHandler,
    setUserWithReloadConfiguration = userStartup,
    messagingService = messagingService,
)
