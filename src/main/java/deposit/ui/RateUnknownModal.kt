/*
 * DepositRateModals reads the deposit store's state, puts the selected merchant's name into the
 * subtitle and turns the two choices into store events; RateUnknownModal only draws and calls
 * back.
 */
package deposit.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.payments.name
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The modal shown when the exchange rate of the selected merchant is unknown: confirming goes on
 * with the deposit, dismissing (or back) returns to the merchants.
 */
@Composable
fun DepositRateModals(
    viewModel: BaseViewStore<DepositState, in AppState> = koinViewModel(qualifier = named("deposit")),
) {
    val state = viewModel.stateHolder.collectAsState().value
    // The subtitle string resource takes the selected merchant's name as its format argument.
    RateUnknownModal(
        modalSubtitle = stringResource(
            R.string.Deposit_Exchange_Rate_Unknown_Modal_Subtitle,
            state.dorbeFen.selectedMerchant.name,
        ),
        onDismiss = { viewModel.dispatch(PaymentEvent.MerchantEvent.RateUnknownDismissed) },
        onConfirm = { viewModel.dispatch(PaymentEvent.MerchantEvent.RateUnknownConfirmed) },
    )
}

/** The rate-unknown modal: [modalSubtitle] under the title, confirm and dismiss buttons. */
@Composable
fun RateUnknownModal(modalSubtitle: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // The system back press is caught while the modal is shown, and it dispatches the dismiss
    // event instead of leaving the screen.
    BackHandler { onDismiss() }
    // The secondary button, a dismiss of the sheet and back all go to the same onDismiss, so the
    // store sees one event for each way out.
    BottomInfoModal(
        iconRes = R.drawable.ic_warning_2,
        title = TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Title),
        description = TextSource.TextValue(modalSubtitle, 3),
        primaryButtonLabel = TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Primary_Button_Label),
        onPrimaryClick = onConfirm,
        secondaryButtonLabel = TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Secondary_Button_Label),
        onSecondaryClick = onDismiss,
        onDismiss = onDismiss,
    )
}
