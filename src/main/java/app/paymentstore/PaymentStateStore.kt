/*
 * Selects the BuySellState slice of AppState and maps it with BuySellScreenStateMapper.toViewState
 * into a BrariBexViewState. Both lambdas passed to BaseViewStore repeat this select-then-map step.
 * Any change to the mapping must be made in both lambdas to keep them consistent.
 */
package app.paymentstore

import braribex.BrariBexViewState
import app.buysell4.BuySellScreenStateMapper
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.verification9.BuySellState

/**
 * View store for the amount entry sub screen.
 */
class PaymentStateStore(

    store: Store<AppState>,
    logger: Logger2,
    mapper: BuySellScreenStateMapper,
    private val paymentStateSelector: (AppState) -> BuySellState,
) :
    BaseViewStore<BrariBexViewState, AppState>(store,
        logger,{
            mapper.toViewState(paymentStateSelector(it))
        },{
            mapper.toViewState(paymentStateSelector(it))
        })
