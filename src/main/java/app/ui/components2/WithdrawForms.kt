package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.R
import keypad.AmountChoice

/*
 * The forms the withdraw screens (provider list, address, amount, success) call these components in.
 */

/** A back button showing [icon]. */
@Composable
fun BackButton(onClick: () -> Unit, @DrawableRes icon: Int) = BackButton(onClick = onClick, iconRes = icon)

/** A text button, pressable while [isEnabled]. */
@Composable
fun TextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, isEnabled: Boolean) =
    TextButton(modifier = modifier, text = text, enabled = isEnabled, onClick = onClick)

/**
 * The withdraw amount picker: the typed amount ([enteredInputText]), the token's balance
 * ([tokenSign] and [tokenValue]), the continue button and the keypad.
 */
@Composable
fun AmountPicker(
    enteredInputText: String,
    buttonTitle: String,
    enabled: Boolean,
    isLoading: Boolean,
    newInputEntered: (AmountChoice) -> Unit,
    onContinueClicked: () -> Unit,
    showBuilderIsHere: Boolean,
    tokenValue: String,
    tokenSign: String,
) = AmountPicker(
    amount = enteredInputText.ifEmpty { "0" },
    currencySymbol = tokenSign,
    balanceLabel = stringResource(R.string.BuySell_Your_Balance_Label, tokenSign),
    balance = tokenSign + tokenValue,
    continueLabel = buttonTitle,
    continueEnabled = enabled && !isLoading,
    showRate = false,
    showKeypad = showBuilderIsHere,
    timestampError = false,
    epoch = Epoch(0),
    onRetry = onContinueClicked,
    onChoice = newInputEntered,
)
