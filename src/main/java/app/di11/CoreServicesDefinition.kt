/*
 * Assembles the ExternalServicesSetup, imported under the alias SetupExternalServices, by handing
 * eleven collaborators to SetupExternalServicesImpl by name. Ten come from get; runOrAwait comes
 * from a Scope extension. PublicKeyIdQuery and SyncUserLocale are the types AccountDefinition and
 * PaymentStatusDefinition construct.
 */
package app.di11

import app.di.runOrAwait
import app.identity.query.PublicKeyIdQuery
import app.identity.query.ExternalServicesSetup as SetupExternalServices
import app.identity.query.SyncUserLocale
import app.logging2.Logger2
import app.logging2.LogFlusher
import app.messaging.registration.DeviceTokenRegistration
import app.messaging.registration.SupportTokenRegistration
import support.AccountRepository
import app.login.PendingTransactionsLoader
import configuration.SetUserWithReloadConfiguration
import app.messaging.MessagingService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CoreServicesDefinition : Function2<Scope, ParametersHolder, SetupExternalServices> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): SetupExternalServices {
        // All eleven values are obtained eagerly, before the implementation is constructed, so one
        // unresolvable type makes the whole setup fail to build.
        return SetupExternalServicesImpl(
            publicKeyIdQuery = `$this$single`.get<PublicKeyIdQuery>(),
            logger = `$this$single`.get<Logger2>(),
            deviceTokenRegistration = `$this$single`.get<DeviceTokenRegistration>(),
            supportTokenRegistration = `$this$single`.get<SupportTokenRegistration>(),
            accountRepository = `$this$single`.get<AccountRepository>(),
            runOrAwait = `$this$single`.runOrAwait(),
            logFlusher = `$this$single`.get<LogFlusher>(),
            syncUserLocale = `$this$single`.get<SyncUserLocale>(),
            pendingTransactionHandler = `$this$single`.get<PendingTransactionsLoader>(),
            userStartup = `$this$single`.get<SetUserWithReloadConfiguration>(),
            messagingService = `$this$single`.get<MessagingService>()
        )
    }

}
