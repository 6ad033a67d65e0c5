package app.payment.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.chip.ContactsPermissionRoute
import app.menu.PaymentSuccessContent
import app.payment.amount.BrariBexScreen
import app.payment.confirm.PaymentConfirm
import app.payment.ui3.RecipientSelectionScreen
import app.payment.ui.IxtaDorRoute
import app.send.state.PaymentPermissionStore
import app.send.state.PaymentState
import app.send.state.PaymentStep
import app.send.state.SendAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Orchestrator for the payment domain.
 * Observes the payment state and routes to the screen of its current step.
 */
@Composable
fun PaymentScreen(
    tokenSymbolValue: String,
    selectedAddress: String,
    viewModel: PaymentPermissionStore<PaymentState> = koinViewModel(
        qualifier = named("home/payment?tokenSymbol={TOKEN_SYMBOL}&selectedAddress={SELECTED_ADDRESS}")
    )
) {
    // Recomposes on every new state from the store, so the step routing below always tracks the
    // latest state.
    val uiState by viewModel.stateHolder.collectAsState()
    // The state splits into the payment part and the permission part.
    val (paymentState, permissionState) = uiState

    // The shown screen follows the current step of the payment state
    PaymentStepContent(paymentState.currentStep)

    // Takes over the system back press and hands it to the store as an action, so the store
    // decides the previous step.
    BackHandler {
        viewModel.dispatch(SendAction.RetryClicked)
    }

    // Loads the payment flow once on first composition
    // (saved with the screen's entry: back from a screen the flow opened, the trading terms, it goes on where it was)
    var loaded by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (loaded) return@LaunchedEffect else loaded = true
        // Only the contacts permission at the moment the effect starts is sent; later permission
        // changes do not re-run this load.
        viewModel.dispatch(
            SendAction.LoadPaymentFlow(
                tokenSymbolValue = tokenSymbolValue,
                selectedAddress = selectedAddress,
                permissionGranted = permissionState.readContacts.isGranted
            )
        )
    }
}

@Composable
fun PaymentStepContent(currentStep: PaymentStep) {
    // Each step maps to exactly one screen, so a new PaymentStep needs its own branch here.
    when (currentStep) {
        PaymentStep.CONTACTS_PERMISSION -> ContactsPermissionRoute()
        PaymentStep.RECIPIENT_SELECTION -> RecipientSelectionScreen()
        PaymentStep.TOKEN_SELECTION -> IxtaDorRoute()
        PaymentStep.AMOUNT_SELECTION -> BrariBexScreen()
        PaymentStep.PAYMENT_CONFIRM -> PaymentConfirm()
        PaymentStep.PAYMENT_SUCCESS -> PaymentSuccessContent()
    }
}
