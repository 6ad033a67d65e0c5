/*
 * Renders a buy/sell amount-entry flow from a store's state and turns user actions into store
 * dispatches. BuySellBrariBex collects the store's state holder and passes it to BuySellContent,
 * which uses the isLoading flag to choose between the progress screen and the amount screen. User
 * actions flow back up as BuySellAction values: back maps to Dismiss, retry to Retry, keypad
 * choices to BuySellValueInput, and a tap on the deposit label to StopFlow.Resume. A Done action
 * is dispatched once, when the entry composable first enters composition.
 */
package app.buysell

import braribex.BrariBexViewState
import braribex.SelectedAmount
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanbetor.domain.model.common.Epoch
import app.ui.components2.AmountPicker
import app.ui.components2.AppBar
import components.DepositLabel
import app.ui.components2.ProgressIndicator
import app.ui.components2.VerticalSpacer
import app.ui.components2.noRippleClickable
import app.ui.modifiers.screenPadding
import keypad.AmountChoice
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.paymentstore.PaymentStateStore
import app.ui.compose2.ColorTokens
import topbar.BackButtonWithTitle
import app.verification9.BuySellAction
import app.verification9.Outcome

@Composable
public fun BuySellBrariBex(
    store: PaymentStateStore = koinViewModel(qualifier = named("buySell-amount-selection")),
) {
    // Each new state emission recomposes the content below, so what is shown always follows the
    // latest state.
    val state by store.stateHolder.collectAsState()

    BuySellContent(
        state = state,
        onDismiss = { store.dispatch(BuySellAction.Dismiss) },
        onRetry = { store.dispatch(BuySellAction.Retry) },
        onChoice = { choice -> store.dispatch(BuySellAction.BuySellValueInput(choice)) },
        onDone = { store.dispatch(BuySellAction.StopFlow.Resume) },
    )

    // Keyed on Unit, so the effect runs once per entry into composition rather than on every
    // recomposition; leaving composition and entering again dispatches Done again.
    LaunchedEffect(Unit) {
        store.dispatch(BuySellAction.Done)
    }
}


@Composable
fun BuySellAmountScreen(
    title: String,
    balanceAmountLabel: String,
    balanceAmount: String,
    continueLabel: String,
    continueEnabled: Boolean,
    selectedAmount: SelectedAmount,
    showDepositButton: Boolean,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onChoice: (AmountChoice) -> Unit,
    onDeposit: () -> Unit,
) {

    // The flag and the date below both read the same amount status: the flag switches the picker's
    // error display, and the date supplies its timestamp.
    val timestampError by derivedStateOf { selectedAmount.amountStatus is Outcome.TimestampError }
    // When the status is not a TimestampError, the safe cast yields null and the value falls back
    // to Epoch(0L), so the picker always receives a non-null Epoch. For example, a TimestampError
    // carrying 1700 gives Epoch(1700).
    val date by derivedStateOf { Epoch((selectedAmount.amountStatus as? Outcome.TimestampError)?.timestamp ?: 0L) }

    Column(
        modifier = Modifier.screenPadding().fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        AppBar(color = ColorTokens.surface) {
            BackButtonWithTitle(onBack, title)
        }

        // The deposit row goes into the picker's label slot, so its visibility follows
        // showDepositButton while the keypad stays shown.
        AmountPicker(
            amount = selectedAmount.amount,
            currencySymbol = "$",
            balanceLabel = balanceAmountLabel,
            balance = balanceAmount,
            continueLabel = continueLabel,
            continueEnabled = continueEnabled,
            showRate = false,
            showKeypad = true,
            timestampError = timestampError,
            epoch = date,
            onRetry = onRetry,
            onChoice = onChoice,
            label = { BuySellToggleRow(enabled = showDepositButton, onClick = onDeposit) },
        )
    }
}


// Screen with a progress indicator, shown while the state is loading.
@Composable
fun BuySellErrorMessage(
    message: String,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.screenPadding().fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        AppBar(color = ColorTokens.surface) {
            // The back control calls the onRetry parameter, which BuySellContent fills with its
            // dismiss callback, so back here dismisses the flow. The message is shown as the bar's
            // title.
            BackButtonWithTitle(onRetry, message)
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            ProgressIndicator()
        }
    }
}


@Composable
fun BuySellContent(
    state: BrariBexViewState,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onChoice: (AmountChoice) -> Unit,
    onDone: () -> Unit,
) {
    // While loading, only the dismiss callback is reachable; the retry, choice and done callbacks
    // are wired only into the amount screen.
    if (state.isLoading) {
        BuySellErrorMessage(message = state.title, onRetry = onDismiss)
    } else {
        BuySellAmountScreen(
            title = state.title,
            balanceAmountLabel = state.balanceAmountLabel,
            balanceAmount = state.balanceAmount,
            continueLabel = state.continueButton.label,
            continueEnabled = state.continueButton.enabled,
            selectedAmount = state.selectedAmount,
            showDepositButton = state.showDepositButton,
            onBack = onDismiss,
            onRetry = onRetry,
            onChoice = onChoice,
            onDeposit = onDone,
        )
    }
}


@Composable
fun BuySellToggleRow(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    VerticalSpacer(40.dp)

    // The fixed 36dp height keeps the row's space reserved whether the label is shown or hidden,
    // so the picker layout does not shift while the label animates in or out.
    Box(
        modifier =
            Modifier
                .requiredHeight(36.dp)
                .noRippleClickable(onClick = { if (enabled) onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        Column {
            AnimatedVisibility(
                visible = enabled,
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut(),
            ) {
                DepositLabel()
            }
        }
    }

    VerticalSpacer(20.dp)
}
