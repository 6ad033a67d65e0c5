/*
 * Renders the amount picker screen. AmountPickerScreen reads view state from the view model and
 * passes its fields into the stateless AmountPickerContent, which lays out a top bar above the
 * shared AmountPicker keypad. User actions go back as WalletEvent dispatches: back sends Retry,
 * continue sends Input.Blur and each keypad choice sends NewInputEntered. Input.Focus is sent once
 * when the screen enters composition.
 */
package app.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.AmountPicker
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import flows.collectState
import keypad.AmountChoice
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import org.koin.androidx.compose.koinViewModel
import app.ui.compose2.ColorTokens
import app.ui.modifiers.screenPadding

/**
 * The view model is resolved from Koin with the amount picker step's route qualifier, so this
 * screen receives the instance bound under that qualifier.
 */
@Composable
fun AmountPickerScreen(viewModel: AmountPickerViewModel = koinViewModel(
    qualifier = WithdrawState.Step.AmountPicker.route.qualifier
)) {
    val amountPickerState = viewModel.stateHolder.collectState().value

    AmountPickerContent(
        title = amountPickerState.screenTitle,
        buttonTitle = amountPickerState.button.title,
        enabled = amountPickerState.button.isEnabled,
        token = amountPickerState.selectedToken,
        selectedAmount = amountPickerState.selectedAmount,
        onBackClicked = { viewModel.dispatch(WalletEvent.Retry) },
        onContinueClicked = { viewModel.dispatch(WalletEvent.Input.Blur) },
        newInputEntered = { choice -> viewModel.dispatch(WalletEvent.Input.NewInputEntered(choice)) }
    )
    // Keyed on Unit, so Focus is dispatched on first composition only, not on recompositions; it
    // fires again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(
            WalletEvent.Input.Focus
        )
    }
}

@Composable
fun AmountPickerContent(
    title: String,
    buttonTitle: String,
    enabled: Boolean,
    token: Token2,
    selectedAmount : Amount,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    newInputEntered: (AmountChoice) -> Unit,
) {
    // With SpaceBetween and a single inner Column, the content sits at the top of the full-size
    // area.
    Column(
        modifier = Modifier.screenPadding().fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            AppBar(backgroundColor = ColorTokens.backgroundPrimary) {
                TopBar(onBackClicked, title)
            }

            // isLoading is fixed to false; token balance and sign come from Token2, which is EMPTY
            // when no token matched the symbol.
            AmountPicker(
                enteredInputText = selectedAmount.amount,
                buttonTitle = buttonTitle,
                enabled = enabled,
                isLoading = false,
                newInputEntered = newInputEntered,
                onContinueClicked = onContinueClicked,
                showBuilderIsHere = true,
                tokenValue = token.balance,
                tokenSign = token.symbol
            )
        }
    }
}

@Composable
fun TopBar(onClick: () -> Unit, title: String) {
    Box(modifier = Modifier.fillMaxWidth()) {
        BackButton(
            iconColor = ColorTokens.textPrimary,
            backgroundColor = ColorTokens.backgroundSecondary,
            onClick = onClick
        )
        // Full-width text with 64dp horizontal padding keeps the centred title clear of the back
        // button at the box's start.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary)
        )
    }
}
