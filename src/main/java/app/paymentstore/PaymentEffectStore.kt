/*
 * View store whose view state is the raw BuySellState, with no mapper in between. Both selector
 * slots get a wrapper around the same selector. The Store is exposed publicly, which lets
 * PaymentEffectCoroutine reach the reducer through store.store.
 */
package app.paymentstore

import app.logging2.Logger2
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.verification9.BuySellState

class PaymentEffectStore(
    val store: Store<AppState>,
    logger: Logger2,
    private val paymentStateSelector: (AppState) -> BuySellState,
    val globalScope: kotlinx.coroutines.CoroutineScope,
) :
    BaseViewStore<BuySellState, AppState>(store,
        logger, PaymentStateFunction(paymentStateSelector), PaymentStateFunctionWrapper(paymentStateSelector)
    )
