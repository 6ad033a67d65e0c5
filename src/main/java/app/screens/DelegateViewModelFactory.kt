package app.screens

import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.SupportAndP2pUpdaters
import app.state2.SupportGetters
import app.store.Store
import arrow.optics.Getter
import arrow.optics.Lens
import offramp.preview.OfframpResourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

/**
 * Composing with a Getter makes the result read-only. Observers receive the mapper output for the
 * selected state and cannot write back through it.
 */
val DelegateViewModelFactory: Scope.(ParametersHolder) -> Any = {
    val mapper = OfframpStatusMapper(
        resourceHolder = get<OfframpResourceHolder>(),
    )
    val store: Store<AppState> = resolveAccessState()
    val delegated = Lens(get = SupportGetters, set = SupportAndP2pUpdaters) compose Getter(mapper)
    ObservableUtils.fromGetter(delegated, store)
}
