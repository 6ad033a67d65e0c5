/*
 * Builds the SelectedStore that LegalModuleHolder registers as the view model named
 * "p2p-virtual-legal". It pairs the root store with a selector for the DorbeFenLegalState slice.
 */
package app.legal.di

import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import app.store.selection.SelectedStore
import legal.virtual.DorbeFenLegalState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * SelectedStore(store, stateSelector, logger) (factory)
 */
internal object ViewModelDefinition : Function2<Scope, ParametersHolder, SelectedStore> {
    override fun invoke(scope: Scope, context: ParametersHolder): SelectedStore {
        // Koin keys lookups by class and generic arguments are erased, so the selector's named
        // qualifier is what tells it apart from other Function1 definitions.
        return SelectedStore(
            store = scope.get<Store<AppState>>(),
            stateSelector = scope.get<Function1<AppState, DorbeFenLegalState>>(
                named("p2p-virtual-legal-state-selector")
            ),
            logger = scope.get<Logger2>(),
        )
    }
}
