/*
 * View store whose view state is the legal state taken straight from the app state, with no
 * mapping step.
 */
package app.store.selection

import legal.virtual.DorbeFenLegalState
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class SelectedStore(
    store: Store<AppState>,
    stateSelector: (AppState) -> DorbeFenLegalState,
    logger: Logger2
) : BaseViewStore<DorbeFenLegalState, AppState>(
    store = store,
    logger = logger,
    initState = { state -> stateSelector(state) },
    stateSelector = { state -> stateSelector(state) }
) {
    // Keeps the constructor's selector reachable from outside as a public property.
    val stateSelector4: (AppState) -> DorbeFenLegalState = stateSelector
}
