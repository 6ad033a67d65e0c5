/*
 * Koin definition that passes the app state store and two lenses to ObservableUtils.fromLenses.
 * Both lenses use MixedSelectors to read and StateCopyFunction to write.
 */
package app.screens

import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.MixedSelectors
import app.state2.StateCopyFunction
import app.store.Store
import arrow.optics.Lens
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

val GetSetViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val store: Store<AppState> = resolveAccessState()
    ObservableUtils.fromLenses(
        store,
        Lens(get = MixedSelectors, set = StateCopyFunction),
        Lens(get = MixedSelectors, set = StateCopyFunction),
    )
}
