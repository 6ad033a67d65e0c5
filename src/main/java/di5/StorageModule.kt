/*
 * Declares a Koin module that binds five root-scope singletons to their interface types, each
 * built by one of the di5 definition lambdas. Each binding is a BeanDefinition with no qualifier
 * and no secondary types, registered through SingleRegistration.register. The factory that call
 * returns is passed to prepareForCreationAtStart when createdAtStart is set. The definitions only
 * resolve their dependencies when an instance is built. The AirdropRepository definition asks for
 * DropsMapper, which is declared further down, and that order works as long as both are loaded
 * before first use.
 */
package di5

import app.sharing.Analytics
import org.koin.dsl.module
import app.airdrop.DropsMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.airdrop.AirdropRepository
import app.airdrop.ConfirmationStore
import jsbridge.JsBridge
import app.di.callforms.RootQualifier
import app.di.callforms.SingleRegistration
import app.di.callforms.createdAtStart

val storageModule = module {
    // Modules created at start also prepare their singletons up front
    val airdropRepositoryFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            AirdropRepository::class,
            null,
            di5_BackupSettingsDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    // createdAtStart is checked once per binding, so all five bindings share the same eager or
    // lazy setting.
    if (createdAtStart) {
        prepareForCreationAtStart(airdropRepositoryFactory)
    }
    // Consumers must ask for JsBridge.Factory; the concrete JsBridgeFactory is not bound under its
    // own type here.
    val observerFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            JsBridge.Factory::class,
            null,
            di5_ObserverDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (createdAtStart) {
        prepareForCreationAtStart(observerFactory)
    }
    // The AirdropRepository definition above resolves this binding by type.
    val dropsMapperFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            DropsMapper::class,
            null,
            di5_LocalStorageDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (createdAtStart) {
        prepareForCreationAtStart(dropsMapperFactory)
    }
    // ConfirmationStore is served by ConfirmationPreferences.
    val confirmationStoreFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            ConfirmationStore::class,
            null,
            di5_SharedPreferencesDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (createdAtStart) {
        prepareForCreationAtStart(confirmationStoreFactory)
    }
    // Anything requesting Analytics from this module gets the ScreenshotSharer built by
    // di5_ProviderDefinition.
    val analyticsFactory = SingleRegistration.register(
        BeanDefinition(
            RootQualifier.scopeQualifier,
            Analytics::class,
            null,
            di5_ProviderDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (createdAtStart) {
        prepareForCreationAtStart(analyticsFactory)
    }
}
