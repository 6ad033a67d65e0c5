/*
 * Supplies the deposit success view state: DepositState is selected from AppState and handed to
 * the mapper's buildSuccessState.
 */
package app.deposit2

import app.state2.AppState
import deposit2.DepositSuccessMapper
import deposit4.DepositSuccessViewState
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class DepositStatusStore(
    mapper: DepositSuccessMapper,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<DepositSuccessViewState, AppState>(
    store,
    logger,
    {
        mapper.buildSuccessState(selector.invoke(it))
    },
    {
        // Repeats the first lambda, giving the same result.
        mapper.buildSuccessState(selector.invoke(it))
    }
)
