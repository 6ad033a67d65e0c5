/*
 * Registers Koin singletons for the LorleLia watcher, its observers and the account checks, each
 * built once on first request with collaborators resolved from the container.
 */
package di.modules3

import app.scheduling.PeriodicTaskFactory
import app.lorlelia.LorleLiaWatcher
import org.koin.dsl.module
import app.identity.LoggedInUserProvider
import app.login.WalletAccessCheck
import user.lorlelia.HasUserMigratedWebAccount
import user.lorlelia.HasUsername
import user.lorlelia.IsLorleLiaPending
import user.lorlelia.LorleLiaStartObserver
import user.lorlelia.LorleLiaStateObserver

object AppModule {

    val appModule = module {

        // The poll task is built once here, so every consumer of the watcher shares the same
        // schedule.
        single<LorleLiaWatcher> {
            // Polls every 2 s for at most 600_000 ms (ten minutes), then the watcher times out.
            LorleLiaWatcher.LorleLiaPoller(
                pollingJob = get<PeriodicTaskFactory>().newTask(
                    duration = 600_000,
                    interval = 2_000
                ),
                dispatch = get(),
                lorleLiaStatusQuery = get(),
                logger = get(),
            )
        }

        // Both observers take their userLorleLiaStateObserver from the container by type.
        single<LorleLiaStartObserver> {
            LorleLiaStartObserver.LorleLiaStartObserverImpl(
                userLorleLiaStateObserver = get()
            )
        }

        single<LorleLiaStateObserver> {
            LorleLiaStateObserver.LorleLiaStateObserverImpl(
                userLorleLiaStateObserver = get()
            )
        }

        // A new LoggedInUserProvider is wrapped around the container's WalletAccessCheck here
        // rather than resolved, so this instance is not shared with HasUsername's.
        single<HasUserMigratedWebAccount> {
            HasUserMigratedWebAccount.HasUserMigratedWebAccountImpl(
                 LoggedInUserProvider(
                     get<WalletAccessCheck>()
                 ),
                 get()
            )
        }

        // Depends on the HasUserMigratedWebAccount single registered above; Koin resolves it
        // lazily, so declaration order does not matter.
        single<IsLorleLiaPending> {
            IsLorleLiaPending.IsLorleLiaPendingImpl(
                getUserConfigurationValue = get(),
                hasUserMigratedWebAccount = get()
            )
        }

        single<HasUsername> {
            HasUsername.HasUsernameImpl(
                LoggedInUserProvider(
                    authProvider = get<WalletAccessCheck>()
                ),
                get()
            )
        }
    }
}
