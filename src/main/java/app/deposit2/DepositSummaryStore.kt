/*
 * Supplies the DepositBrariBexViewState by selecting DepositState from AppState and converting it
 * with the mapper's toScreenState.
 */
package app.deposit2

import app.state2.AppState
import deposit2.AmountScreenMapper
import deposit4.DepositBrariBexViewState
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class DepositSummaryStore(
    mapper: AmountScreenMapper,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<DepositBrariBexViewState, AppState>(
    store,
    logger,
    {
        mapper.toScreenState(selector.invoke(it))
    },
    {
        // Same conversion as the first lambda, so both produce equal state.
        mapper.toScreenState(selector.invoke(it))
    }
)
