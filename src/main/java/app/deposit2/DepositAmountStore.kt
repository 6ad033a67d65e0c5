/*
 * Supplies the transaction-type picker view state by selecting DepositState from AppState and
 * passing it to the mapper's buildTypeSelection.
 */
package app.deposit2

import app.state2.AppState
import deposit2.DepositTypeSelectionMapper
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store
import transactions.picker.TransactionTypePickerPageViewState

class DepositAmountStore(
    mapper: DepositTypeSelectionMapper,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<TransactionTypePickerPageViewState, AppState>(
    store,
    logger,
    {
        mapper.buildTypeSelection(selector.invoke(it))
    },
    {
        // Identical to the first lambda, so both paths yield the same view state.
        mapper.buildTypeSelection(selector.invoke(it))
    }
)
