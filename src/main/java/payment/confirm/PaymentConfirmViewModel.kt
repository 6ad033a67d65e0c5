package payment.confirm

import app.logging2.Logger2
import app.send.state.PaymentState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.swap.ui.TransactionPreviewPageViewState
import kotlinx.coroutines.flow.StateFlow
import payment.summary.TransactionSummaryMapper

/**
 * The send flow's confirm screen: the payment state as the summary page (recipient, fee, amount in
 * dollars and a button that follows the payment status).
 */
class PaymentConfirmViewModel(
    store: Store<AppState>,
    logger: Logger2,
    paymentStateSelector: (AppState) -> PaymentState,
    mapper: TransactionSummaryMapper,
) : BaseViewStore<TransactionPreviewPageViewState, AppState>(
    store,
    logger,
    { mapper.toSummary(paymentStateSelector(it)) },
    { mapper.toSummary(paymentStateSelector(it)) },
) {
    val state: StateFlow<TransactionPreviewPageViewState> get() = stateHolder

    /** Hands a screen action to the store. */
    fun onAction(action: Any) = dispatch(action)
}
