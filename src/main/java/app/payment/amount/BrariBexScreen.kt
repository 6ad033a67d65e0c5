/*
 * Shows the send flow's amount step. BrariBexScreen takes its view model from Koin under a named
 * qualifier and collects its view state. It passes that state, with three dispatching callbacks,
 * to BrariBexContent. BrariBexContent lays out the header, amount, balance line, Next button and
 * keypad from the state alone.
 */
package app.payment.amount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.ui.PaymentHeader
import app.send.state.SendAction
import app.ui.components2.PrimaryButton
import app.ui.compose2.ColorTokens
import app.ui.compose2.amountLarge
import app.ui.compose2.typography
import app.ui.insets.systemInsetsPadding
import com.lanbetor.R
import keypad.AmountChoice
import keypad.KeypadLayout
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import payment.amount.AmountSelectionViewModel
import payment.amount.AmountSelectionViewState

/** The send flow's amount step: the typed amount, the balance it may not exceed, Next and the keypad. */
@Composable
fun BrariBexScreen(
    viewModel: AmountSelectionViewModel = koinViewModel(qualifier = named("payment/amount-selection")),
) {
    // collectAsState makes the screen recompose whenever the view model's state holder emits.
    val state by viewModel.stateHolder.collectAsState()
    // Back dispatches RetryClicked, each keypad press dispatches OnKeyboardKeyClicked with the
    // pressed choice, and Next dispatches ConfirmAmount.
    BrariBexContent(
        state = state,
        onBack = { viewModel.dispatch(SendAction.RetryClicked) },
        onKeyClick = { viewModel.dispatch(SendAction.InputAction.OnKeyboardKeyClicked(it)) },
        onContinue = { viewModel.dispatch(SendAction.InputAction.ConfirmAmount) },
    )
}

/**
 * Holds no view model, only the state and callbacks, so it draws whatever state it is given.
 */
@Composable
fun BrariBexContent(
    state: AmountSelectionViewState,
    onBack: () -> Unit,
    onKeyClick: (AmountChoice) -> Unit,
    onContinue: () -> Unit,
) {
    // Fills the screen inside the system insets, 12 dp below their top, and centres every child
    // horizontally.
    Column(
        modifier = Modifier.fillMaxSize().systemInsetsPadding().padding(top = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaymentHeader(title = state.title, onBack = onBack)
        // An amount the balance does not cover is shown in the error colour.
        Text(
            text = "$" + state.selectedAmount,
            modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
            textAlign = TextAlign.Center,
            style = typography.amountLarge.copy(color = if (state.validationError) ColorTokens.error else ColorTokens.text),
        )
        // Balance and maxTokenAmount are joined with one space, e.g. "Balance" and "12.50" read
        // "Balance 12.50".
        Text(
            text = state.balance + " " + state.maxTokenAmount,
            modifier = Modifier.padding(top = 8.dp),
            style = typography.body1.copy(color = ColorTokens.contentSecondary),
        )
        // Next stays disabled until the view state's continueButtonEnabled is true; a press calls
        // onContinue.
        PrimaryButton(
            text = stringResource(R.string.P2P_Amount_Selection_Next_Button),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            enabled = state.continueButtonEnabled,
        )
        // Each key press goes to onKeyClick, which BrariBexScreen sends on as an
        // OnKeyboardKeyClicked action.
        KeypadLayout(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            onKeyClick = onKeyClick,
        )
    }
}
