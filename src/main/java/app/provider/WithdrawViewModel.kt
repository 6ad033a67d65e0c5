/*
 * Exposes the withdraw provider screen state: it selects the offramp withdraw state from AppState
 * and maps it, and both lambdas passed to BaseViewStore do the same mapping.
 */
package app.provider

import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class WithdrawViewModel(
    mapper: WithdrawStateMapper,
    store: Store<AppState>,
    val providerStateSelector: (AppState) -> app.offramp.WithdrawState,
    logger: Logger2
) : BaseViewStore<WithdrawState, AppState>(
    store,
    logger,
    { mapper.map(providerStateSelector(it)) },
    { mapper.map(providerStateSelector(it)) }
)
