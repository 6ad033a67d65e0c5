package app.viewmodel

import app.store.LocalStateViewModel
import app.store.MappedViewStore
import app.store.Store
import app.observable.ObservableUtils
import arrow.optics.Getter
import app.viewstate.mapViewState as mapped

/** The per-request view store builder (see [app.viewstate.mapViewState]). */
object ViewModelMapping {
    fun <Request, GlobalState : Any, LocalState> mapViewState(
        viewModel: LocalStateViewModel<GlobalState>,
        initialState: LocalState,
        mapper: (GlobalState, Request) -> LocalState,
    ): MappedViewStore<Request, GlobalState, LocalState> = mapped(viewModel, initialState, mapper)
}

/** The view model over [store]: starts from what [initial] reads now, then follows [selector]. */
fun <S, V> localStateViewModel(store: Store<S>, initial: Getter<S, out V>, selector: Getter<S, out V>) =
    ObservableUtils.localStateViewModel(store, initial, selector)
