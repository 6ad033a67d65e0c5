package app.paymentstore

import app.buysell4.BuySellViewStateMapper
import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.ixtador.IxtaDorViewState
import app.verification9.BuySellState

/**
 * View store for the initial in-app buying/selling currency selection screen.
 */
class BuySellStore(
    store: Store<AppState>,
    mapper: BuySellViewStateMapper,
    private val buySellStateSelector: (AppState) -> BuySellState,
    logger: Logger2,
) :
    BaseViewStore<IxtaDorViewState, AppState>(
        store,
        logger, { state ->
            mapper.createViewState(buySellStateSelector(state))
        },
        { state -> mapper.createViewState(buySellStateSelector(state)) },
    )
