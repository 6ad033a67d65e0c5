package payment.success

import app.logging2.Logger2
import app.send.state.PaymentState
import app.state2.AppState
import app.store.BaseViewStore
import app.store.Store
import app.swap.ui.TransactionPreviewPageViewState
import app.swap.ui.TransactionPreviewPageViewState.PageContent
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext
import payment.summary.TransactionSummaryMapper

/**
 * The send flow's success screen: the sent payment as the summary page (recipient, amount in
 * dollars, the payment status), as PermissionStateViewModelDefinition builds it, whose details give
 * way to the success message and button that the success summary (app.transaction.summary's
 * createSummary) shows.
 */
class PaymentSuccessViewModel(
    store: Store<AppState>,
    logger: Logger2,
    mapper: TransactionSummaryMapper,
    paymentStateSelector: (AppState) -> PaymentState,
    strings: Strings = GlobalContext.get().get(),
) : BaseViewStore<TransactionPreviewPageViewState, AppState>(
    store,
    logger,
    { mapper.toSummary(paymentStateSelector(it)).sent(strings) },
    { mapper.toSummary(paymentStateSelector(it)).sent(strings) },
) {
    val state: StateFlow<TransactionPreviewPageViewState> get() = stateHolder
}

private fun TransactionPreviewPageViewState.sent(strings: Strings) = copy(
    bottomContent = PageContent.Finished(
        strings.getString(R.string.Transaction_Success_Order_Successful),
        strings.getString(R.string.Transaction_Success_Sell_Successful_Subtitle),
    ),
    buttonTitle = strings.getString(R.string.Transaction_Success_Button_Label),
)
