package app.receive

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.p2p.DorbeFenConfirmPageViewState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.transfer.ui.WithdrawConfirmMapper

/**
 * The M-Pesa withdraw confirm page's view model: the withdraw state picked by [selector], mapped to
 * the confirm page.
 */
class ReceiveFlowModel(
    mapper: WithdrawConfirmMapper,
    store: Store<AppState>,
    selector: (AppState) -> WithdrawState,
    logger: Logger2,
) : BaseViewStore<DorbeFenConfirmPageViewState, AppState>(
    store,
    logger,
    { mapper.map(selector(it)) },
    { mapper.map(selector(it)) },
)
