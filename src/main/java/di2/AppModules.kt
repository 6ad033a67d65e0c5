/*
 * Declares a Koin module that wires the user configuration store, the Firebase remote-config
 * fetcher and the Brimelio configuration into the app's configuration interfaces. Both the reload
 * entry and the initial-load entry get the same two Refreshable services, the remote-config
 * fetcher first and the Brimelio starter second, and both run on the IO dispatcher. The Brimelio
 * API is not built here directly: a ResourceCache registered under a type qualifier holds the
 * factory, and the fetcher looks that cache up again on each call.
 */
package di2

import analytics.settings.AppSettings
import analytics2.BrimelioApi
import analytics2.BrimelioConfigurationFetcher
import analytics2.BrimelioStarter
import app.configuration.ConfigKeys
import com.lanbetor.data.userConfiguration.repository.UserConfiguration as ConfigStore
import app.configuration.UserConfigurationRepository
import app.configuration.ConfigurationStopper
import app.configuration.ConfigurationStarter
import app.configuration.ConfigurationKeysReporter
import app.sync.Refreshable
import app.config.LoadInitialUserConfiguration
import app.config.GetUserConfigurationValue
import app.config.ReloadUserConfiguration
import configuration.SetUserWithReloadConfiguration
import app.config.StoreClient
import app.di.dispatchers.getIoDispatcher
import org.koin.core.context.GlobalContext
import app.logging2.Logger2
import app.result.ResourceCache
import app.remoteconfig.RemoteConfigFetcher
import com.lanbetor.domain.model.appMetadata.AppMetadata
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules {
    val appModule = module {

        // One ConfigStore instance serves the whole container, and the remote-config fetcher below
        // gets this same instance.
        single<ConfigStore> { ConfigStore() }

        single<GetUserConfigurationValue> { UserConfigurationRepository(get()) }

        single<StoreClient> { ConfigurationKeysReporter(get()) }

        // Both services are resolved when this single is first created, so the RemoteConfigFetcher
        // and BrimelioStarter definitions must resolve by then.
        single<ReloadUserConfiguration> { ConfigurationStopper(
            ioDispatcher = getIoDispatcher(),
            configurationServices = listOf<Refreshable>(get<RemoteConfigFetcher>(), get<BrimelioStarter>()),
        )}

        // Both constructor arguments are resolved by type, from whatever bindings match the
        // implementation's parameter types.
        single<SetUserWithReloadConfiguration> {
            SetUserWithReloadConfiguration.SetUserWithReloadConfigurationImpl(get(), get())
        }

        single<LoadInitialUserConfiguration> { ConfigurationStarter(
            ioDispatcher = getIoDispatcher(),
            configurationServices = listOf<Refreshable>(get<RemoteConfigFetcher>(), get<BrimelioStarter>()),
        )}

        // The settings call is asynchronous and its task is not awaited, so the fetcher can be
        // built before the fetch interval takes effect.
        single {
            val logger: Logger2 = get()
            val configStore: ConfigStore = get()
            val remoteConfig = Firebase.remoteConfig
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                // The builder block runs once, when this single is created, so the refresh happens
                // then, before the interval is assigned.
                AppSettings.getInstance().refresh()
                // The interval is the Firebase library's default minimum fetch interval, not an
                // app-specific value.
                minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            })
            RemoteConfigFetcher(
                userConfiguration = configStore,
                logger = logger,
                firebaseConfigurationFields = ConfigKeys.remoteKeys,
                remoteConfig = remoteConfig,
            )
        }

        // Brimelio API client built from the "brimelio_retrofit" Retrofit instance
        single(qualifier = TypeQualifier(BrimelioApi::class)) {
            // The Retrofit lookup sits inside a lambda, so the "brimelio_retrofit" instance is
            // resolved only when the cache invokes the factory, not when this single is built.
            ResourceCache(
                AppMetadata::class.java,
                { get<Retrofit>(named("brimelio_retrofit")).create(BrimelioApi::class.java) },
                {},
            )
        }

        // This name must match the qualifier the BrimelioStarter definition asks for, or resolution
        // fails.
        single(
            qualifier = named("RemoteLocationFeatureFlagsRepository")
        ) {
            // Each callback call looks the API up through the global Koin, using the same
            // TypeQualifier as the cache definition above.
            BrimelioConfigurationFetcher(
                brimelioConfigurationApi = {
                    GlobalContext.get().get<ResourceCache<*>>(TypeQualifier(BrimelioApi::class)).get() as BrimelioApi
                },
                secrets = get(),
                analyticStaticProperty = get(),
            )
        }

        // The starter takes the fetcher under the string qualifier above and uses the analytics
        // keys as its fields, while the remote-config fetcher uses the remote keys.
        single {
            BrimelioStarter(
                ioDispatcher = getIoDispatcher(),
                remoteConfigRepository = get(
                    qualifier = named("RemoteLocationFeatureFlagsRepository")
                ),
                distinctId = get(),
                analyticsService = get(),
                logger = get(),
                userConfiguration = get(),
                configurationFields = ConfigKeys.analyticsKeys,
            )
        }
    }
}
