/*
 * Koin module registering two factory view model definitions, each keyed by a string qualifier so
 * callers resolve them by name. Every resolution creates a new instance.
 */
package app.screens

import app.navigation4.ModalPath
import app.store.LocalStateViewModel
import app.store.RecoveryViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import metrics2.LanbetorMetricsViewState

val AppModule = module {
    factory<LocalStateViewModel<LanbetorMetricsViewState>>(
        qualifier = named("home/lanbetor-metrics"),
        definition = MetricsServiceDefinition,
    )

    factory<RecoveryViewModel>(
        qualifier = named(ModalPath.MetricsDataFetchError.INSTANCE.path),
        definition = AccountDefinition,
    )
}
