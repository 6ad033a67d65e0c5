package payment.success

import app.logging2.Logger2
import app.send.state.PaymentState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.swap.ui.TransactionPreviewPageViewState
import kotlinx.coroutines.flow.StateFlow
import payment.summary.TransactionSummaryMapper

/**
 * The send flow's success screen: the sent payment as the summary page (recipient, fee, amount in
 * dollars and the payment status), as PermissionStateViewModelDefinition builds it.
 */
class PaymentSuccessViewModel(
    store: Store<AppState>,
    logger: Logger2,
    mapper: TransactionSummaryMapper,
    paymentStateSelector: (AppState) -> PaymentState,
) : BaseViewStore<TransactionPreviewPageViewState, AppState>(
    store,
    logger,
    { mapper.toSummary(paymentStateSelector(it)) },
    { mapper.toSummary(paymentStateSelector(it)) },
) {
    val state: StateFlow<TransactionPreviewPageViewState> get() = stateHolder
}
