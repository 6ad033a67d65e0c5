/*
 * Koin definition that resolves the app state store from the scope and returns it wrapped by
 * wrapAsSource. The parameters are ignored.
 */
package app.screens

import app.state2.AppState
import app.store.Store
import app.utils.AppHelperCalls as AppHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

val StoreStateViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val store: Store<AppState> = resolveAccessState()
    AppHelpers.wrapAsSource(store)
}
