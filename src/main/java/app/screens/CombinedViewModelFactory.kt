/*
 * Koin definition that resolves the app state store and returns ObservableUtils.fromLenses built
 * from it with ClaimMode and InputStatus.
 */
package app.screens

import app.observable.ObservableUtils
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

val CombinedViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val store: Store<AppState> = resolveAccessState()
    ObservableUtils.fromLenses(store, ClaimMode, InputStatus)
}
