package app.screens

import app.navigation.AccessKeyStoreState
import app.store.LocalStateViewModel
import app.store.RecoveryViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each factory builds a new view model per request, and its qualifier selects the definition used.
 */
val AppModule = module {
    factory<LocalStateViewModel<*>>(
        qualifier = named("home/lanbetor-metrics"),
        definition = MetricsServiceDefinition,
    )

    factory<RecoveryViewModel>(
        qualifier = named(AccessKeyStoreState.apiState.path),
        definition = AccountDefinition,
    )
}
