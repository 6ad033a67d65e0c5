package transactionstatus

import androidx.compose.runtime.Composable
import app.swap.ui.ButtonIcon
import app.swap.ui.PageStatus
import app.swap.ui.TransactionStatusPageViewState

/**
 * The status page of a transaction that went through, its app bar button drawn as [buttonType]
 * (the status page has the back arrow): [onAction] answers that button and back, [onClose] the
 * page's own button.
 */
@Composable
fun TransactionStatusPage(
    state: TransactionStatusPageViewState,
    buttonType: ButtonIcon,
    onAction: () -> Unit,
    onClose: () -> Unit,
) = app.swap.ui.TransactionStatusPage(
    state = state,
    pageStatus = PageStatus.Done,
    onBack = onAction,
    onDismiss = onClose,
)
