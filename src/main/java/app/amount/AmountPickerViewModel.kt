/*
 * Builds the amount picker view model on BaseViewStore. Both the initial view state and every
 * state selection map the WithdrawState picked from AppState through AmountPickerMapper.
 */
package app.amount

import app.state2.AppState
import app.logging2.Logger2
import app.offramp.WithdrawState
import app.store.BaseViewStore
import app.store.Store

class AmountPickerViewModel(
    mapper: AmountPickerMapper,
    store: Store<AppState>,
    val amountPickerStateSelector: (AppState) -> WithdrawState,
    logger: Logger2
) : BaseViewStore<AmountPickerViewState, AppState>(
    store = store,
    logger = logger,
    initState = { mapper.toViewState(amountPickerStateSelector(it)) },
    stateSelector = { mapper.toViewState(amountPickerStateSelector(it)) },
)
