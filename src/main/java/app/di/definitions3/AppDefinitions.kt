/*
 * Registers the app's version and metadata services as Koin singletons, each bound to an interface
 * or alias type so that callers resolve it by that type. The metadata entries get their
 * dependencies by type through get(). A qualified ResourceCache builds its AppMetadata value by
 * asking for the provider registered here.
 */
package app.di.definitions3

import app.di.dispatchers.getIoDispatcher
import app.domain.version.VersionFetcher
import app.metadata.AppMetadataProvider
import app.metadata2.AppConfigurationApi
import app.metadata2.AppMetadataStorage
import app.metadata3.AppMetadataRepository
import app.result.NoOpAction
import app.result.ResourceCache
import app.update3.AppUpdateInfoFetcher
import com.lanbetor.domain.model.appMetadata.AppMetadata
import app.metadata.AppMetadataProvider as AppMetadataFallback
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.metadata.AppMetadataRepository as AppMetadataRepositoryMarker
import retrofit2.Retrofit
import app.metadata.AppMetadataProvider as AppMetadataSource
import app.metadata.AppMetadataStore

val appModule: Module = module {
    // The constructor arguments are resolved by their parameter types, so both must be registered
    // elsewhere or resolving VersionFetcher fails.
    single<VersionFetcher> {
        AppUpdateInfoFetcher(
            appUpdateManager = get(),
            logger = get(),
        )
    }

    single<AppMetadataRepositoryMarker> {
        AppMetadataRepository(
            getIoDispatcher(),
            get(),
        )
    }
    single<AppMetadataStore> { AppMetadataStorage(get(), get()) }

    single<AppMetadataFallback> {
        AppMetadataProvider(
            get(),
            get(),
        )
    }

    single {
        // This needs a Retrofit registered under exactly this name, and the API built from it is
        // then reused as a singleton of AppConfigurationApi's type.
        get<Retrofit>(named("app_metadata_retrofit"))
            .create(AppConfigurationApi::class.java)
    }

    single<ResourceCache<AppMetadata>>(named<AppMetadata>()) {
        // AppMetadataSource and AppMetadataFallback alias the same class, so the constructor
        // lambda resolves the provider declared above each time it runs. Lookups of this cache
        // must pass the same named<AppMetadata>() qualifier.
        ResourceCache(
            scope = AppMetadata::class.java,
            constructor = { get<AppMetadataSource>().getAppMetadata() },
            destructor = NoOpAction,
        )
    }
}
