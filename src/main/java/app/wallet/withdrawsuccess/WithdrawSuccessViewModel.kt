/*
 * Exposes SuccessViewState by selecting the WithdrawState from the app store and mapping it with
 * the mapper; both lambdas given to BaseViewStore do the same.
 */
package app.wallet.withdrawsuccess

import app.logging2.Logger2
import app.offramp.WithdrawState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store

class WithdrawSuccessViewModel(
    mapper: SuccessViewStateMapper,
    store: Store<AppState>,
    val successStateSelector: (AppState) -> WithdrawState,
    logger: Logger2
) : BaseViewStore<SuccessViewState, AppState>(
    store,
    logger,
    { mapper.toViewState(successStateSelector(it)) },
    { mapper.toViewState(successStateSelector(it)) }
)
