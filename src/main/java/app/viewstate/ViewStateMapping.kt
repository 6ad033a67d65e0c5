package app.viewstate

import app.store.LocalStateViewModel
import app.store.MappedViewStore

/**
 * A view store that maps the state of [viewModel] per request (a selected token, an airdrop id...)
 * through [mapper], showing [initialState] until the first mapped state arrives.
 */
fun <Request, GlobalState : Any, LocalState> mapViewState(
    viewModel: LocalStateViewModel<GlobalState>,
    initialState: LocalState,
    mapper: (GlobalState, Request) -> LocalState,
): MappedViewStore<Request, GlobalState, LocalState> = MappedViewStore(viewModel, initialState, mapper)

/** [mapViewState] in the form the view-model factories call it. */
object ViewStateMapping {
    fun <Request, GlobalState : Any, LocalState> mapViewState(
        viewModel: LocalStateViewModel<GlobalState>,
        initialState: LocalState,
        mapper: (GlobalState, Request) -> LocalState,
    ): MappedViewStore<Request, GlobalState, LocalState> = app.viewstate.mapViewState(viewModel, initialState, mapper)
}
