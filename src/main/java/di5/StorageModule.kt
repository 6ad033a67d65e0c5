package di5

import analytics.Analytics
import org.koin.dsl.module
import app.airdrop.DropsMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.airdrop.AirdropRepository
import app.airdrop.ConfirmationStore
import events.Observers
import org.koin.core.registry.ScopeRegistry
import app.camera.CameraStates

/**
 * Each bean is bound to the type named in its BeanDefinition, not to the type its builder returns.
 * Lookups must use those types. All five are singletons in the root scope and have no qualifier.
 */
val storageModule = module {
    // Modules created at start also prepare their singletons up front
    val airdropRepositoryFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            AirdropRepository::class,
            null,
            di5_BackupSettingsDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    // The check runs after every registration, so each singleton is queued for eager creation when
    // the module is created at start.
    if (_createdAtStart) {
        prepareForCreationAtStart(airdropRepositoryFactory)
    }
    val observerFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            Observers.Observer::class,
            null,
            di5_ObserverDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(observerFactory)
    }
    val dropsMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DropsMapper::class,
            null,
            di5_LocalStorageDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(dropsMapperFactory)
    }
    val confirmationStoreFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            ConfirmationStore::class,
            null,
            di5_SharedPreferencesDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(confirmationStoreFactory)
    }
    // Lookups for Analytics get the instance built by di5_ProviderDefinition.
    val analyticsFactory = CameraStates.createComponentHolder(
        BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            Analytics::class,
            null,
            di5_ProviderDefinition,
            Kind.Singleton,
            emptyList(),
        ),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(analyticsFactory)
    }
}
