/*
 * Koin definition producing a local state view model over offramp status. It composes a
 * withdraw-state lens with a getter applying OfframpStatusMapper, which takes its resource holder
 * from the scope. The composed getter and the app store are then passed to
 * ObservableUtils.fromGetter.
 */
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
import app.state2.WithdrawStateGetter
import app.state2.WithdrawStateSetter
import app.store.LocalStateViewModel

val DelegateViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*> = {
    val mapper = OfframpStatusMapper(
        helper = get<OfframpResourceHolder>(),
    )
    val store: Store<AppState> = resolveAccessState()
    val delegated = Lens(get = WithdrawStateGetter, set = WithdrawStateSetter) compose Getter(mapper)
    ObservableUtils.fromGetter(delegated, store)
}
