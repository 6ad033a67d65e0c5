/*
 * View store for the confirmation screen that selects WithdrawState from AppState and maps it with
 * ConfirmViewStateMapper. The same mapping serves both as the initial state and as the state
 * selector.
 */
package app.ui.payment

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class ConfirmViewStateStore(
    mapper: ConfirmViewStateMapper,
    store: Store<AppState>,
    val providerStateSelector: (AppState) -> WithdrawState,
    logger: Logger2
) : BaseViewStore<ConfirmViewState, AppState>(
    store = store,
    logger = logger,
    initState = {
        mapper.toViewState(providerStateSelector(it))
    },
    stateSelector = {
        mapper.toViewState(providerStateSelector(it))
    }
)
