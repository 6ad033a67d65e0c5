package app.menu

import androidx.compose.runtime.Composable
import com.lanbetor.R
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.state2.AppState
import app.store.LegacyViewStore as Store
import payment.success.PaymentSuccessViewModel

/**
 * Gas fee failure modal bound to the store; dismissing navigates to import.
 */
@Composable
fun showGasFeeErrorModal(store: PaymentSuccessViewModel = koinViewModel(qualifier = named("payment/success"))) {
    // Replaces the no-op default so the button dispatches GoToImport on the store registered under
    // "payment/success".
    showGasFeeModal(onDismiss = { store.dispatch(NavigationAction.GoToImport) })
}

/**
 * Bottom modal shown when a transaction fails because of the gas fee.
 */
@Composable
fun showGasFeeModal(onDismiss: () -> Unit = DefaultGasFeeDismiss) {
    // Only the secondary button is wired here, so the button click is the only path that calls
    // onDismiss.
    BottomInfoModal(
        iconRes = R.drawable.ic_gas_fee,
        title = TextSource.TextResource(R.string.P2P_Transaction_Failure_Gas_Fee_Modal_Title),
        description = TextSource.TextResource(R.string.P2P_Transaction_Failure_Gas_Fee_Modal_Subtitle),
        secondaryButtonLabel = TextSource.TextResource(R.string.P2P_Transaction_Failure_Gas_Fee_Modal_Button_Title),
        onSecondaryClick = onDismiss,
    )
}
