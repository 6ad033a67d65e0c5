/*
 * Exposes merchant-selection view state by selecting the withdraw slice of the app store and
 * passing it through the mapper.
 */
package app.merchant.selection

import app.di14.MerchantSelectionViewState
import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

/**
 * initState and stateSelector use the same mapping, so the first state and later updates are built
 * the same way.
 */
class MerchantSelectionViewModel(
    mapper: MerchantSelectionMapper,
    store: Store<AppState>,
    val stateSelector: (AppState) -> WithdrawState,
    logger: Logger2
) : BaseViewStore<MerchantSelectionViewState, AppState>(
    store = store,
    logger = logger,
    initState = { state -> mapper.toUiModel(stateSelector(state)) },
    stateSelector = { state -> mapper.toUiModel(stateSelector(state)) }
)
