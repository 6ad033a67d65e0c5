/*
 * Supplies the deposit method selection view state by selecting DepositState from AppState and
 * building the method list from it through the mapper.
 */
package app.deposit2

import app.state2.AppState
import deposit2.DepositMethodPickerMapper
import deposit4.DepositMethodSelectionViewState
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class DepositFeeStore(
    mapper: DepositMethodPickerMapper,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<DepositMethodSelectionViewState, AppState>(
    store,
    logger,
    {
        mapper.buildMethodList(selector.invoke(it))
    },
    {
        // Mirrors the first lambda exactly.
        mapper.buildMethodList(selector.invoke(it))
    }
)
