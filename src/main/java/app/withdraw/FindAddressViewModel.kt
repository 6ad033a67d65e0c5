/*
 * Exposes a FindAddressViewState derived from the app store, using the same selector-and-mapper
 * chain for the initial state and for each later state.
 */
package app.withdraw

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class FindAddressViewModel(
    mapper: FindAddressViewStateMapper,
    store: Store<AppState>,
    private val providerStateSelector: (AppState) -> WithdrawState,
    logger: Logger2,
) : BaseViewStore<FindAddressViewState, AppState>(
    store = store,
    logger = logger,
    initState = { mapper.mapToViewState(providerStateSelector(it)) },
    stateSelector = { mapper.mapToViewState(providerStateSelector(it)) }
)
