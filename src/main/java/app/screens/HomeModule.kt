/*
 * Builds the Koin module for the home screens from nine StoreViewModel factory definitions in the
 * root scope. One is unnamed. Seven are keyed by ModalPath routes, and one by the qualifier
 * returned from the wallet sheets registration. Seven of them share storeSourceFactory. The
 * unnamed one comes from StoreStateViewModelFactory and the MetricsDataFetchError one from
 * transactionViewModelFactory. Because the home activity's qualifier is returned by the wallet
 * sheets registration, those two calls must stay in order.
 */
package app.screens

import app.navigation4.ModalPath
import app.store.StoreViewModel
import definitions.ActivityScopeDefinition
import registration.ModuleRegistrar
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di.callforms.QualifierFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a getter, so every read creates a new Module instance.
 */
val homeModule: Module get() = module { val module: Module = this
    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
    val factoryKind = Kind.Factory
    // There is no qualifier, so this is the definition resolved when StoreViewModel is requested
    // without a name.
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, null, homeViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the QrNotSupported modal route and backed by the shared storeSourceFactory.
    val walletQualifier = QualifierFactory.qualifier(ModalPath.QrNotSupported.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, walletQualifier, walletModalViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Made with Koin's named() directly, as is the wallet sheets qualifier; the other routes go
    // through QualifierFactory.
    val supportQualifier = named(ModalPath.SupportRoutes.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, supportQualifier, supportViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the ContinueToPayment route.
    val appLockQualifier = QualifierFactory.qualifier(ModalPath.ContinueToPayment.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, appLockQualifier, appLockViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the ContinueToIdVerification route.
    val watchlistQualifier = QualifierFactory.qualifier(ModalPath.ContinueToIdVerification.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, watchlistQualifier, watchlistViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the WalletSheetsBuilder route.
    val walletSheetsQualifier = named(ModalPath.WalletSheetsBuilder.INSTANCE.path)
    // Registering the wallet sheets hands back the qualifier for the home activity
    val homeActivityQualifier = ActivityScopeDefinition.registerFactoryThenNamed(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, walletSheetsQualifier, walletSheetsViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
        "home/activity",
    )
    // Uses the qualifier returned just above, so it cannot be registered before the wallet sheets
    // definition.
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, homeActivityQualifier, homeActivityViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the UnableToClaim route.
    val storeModalQualifier = QualifierFactory.qualifier(ModalPath.UnableToClaim.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, storeModalQualifier, storeModalViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
    // Keyed by the MetricsDataFetchError route. Unlike the other routes, it uses
    // transactionViewModelFactory, which ignores its parameters and passes the app store through
    // AppHelpers.toSource.
    val checkpointQualifier = QualifierFactory.qualifier(ModalPath.MetricsDataFetchError.INSTANCE.path)
    ModuleRegistrar.registerFactory(
        BeanDefinition(rootScopeQualifier, StoreViewModel::class, checkpointQualifier, transactionViewModelFactory, factoryKind, emptyList()),
        module,
        module,
        "module",
        "factory",
    )
}

/*
 * The home module's store view models: each hands its screen the app store to dispatch to, so the
 * modal screens above (and every screen that asks for the unnamed one) send their actions there.
 */

/** The unnamed store view model: the whole app store as a source. */
private val homeViewModelFactory: Scope.(ParametersHolder) -> StoreViewModel =
    { params -> StoreStateViewModelFactory(this, params) as StoreViewModel }

/** One store source per resolution, for the modals keyed by route. */
private val storeSourceFactory: Scope.(ParametersHolder) -> StoreViewModel =
    { params -> accountViewModel(this, params) }

/**
 * These are seven aliases of one lambda. Each Koin factory lookup still calls accountViewModel
 * afresh.
 */
private val walletModalViewModelFactory = storeSourceFactory
private val supportViewModelFactory = storeSourceFactory
private val appLockViewModelFactory = storeSourceFactory
private val watchlistViewModelFactory = storeSourceFactory
private val walletSheetsViewModelFactory = storeSourceFactory
private val homeActivityViewModelFactory = storeSourceFactory
private val storeModalViewModelFactory = storeSourceFactory

