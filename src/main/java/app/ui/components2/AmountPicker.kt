package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import com.lanbetor.R
import keyboard.KeyboardKey
import keypad.KeypadLayout

/**
 * The body of a deposit amount picker: the country's flag with the exchange rate, the line under
 * the amount ([subAmountLabel], in the error colour while [isBelowMinimumAmount]), the [header],
 * [info] and [footer] slots, the continue button (enabled while [isButtonEnabled]) and, when
 * [showKeyboard], the keypad. The DorbeFen flow takes whole amounts only, so its keypad has no
 * decimal key.
 */
@Composable
fun AmountPicker(
    countryCode: String,
    exchangeRate: String,
    subAmountLabel: String?,
    isButtonEnabled: Boolean,
    isDorbeFenFlow: Boolean,
    isBelowMinimumAmount: Boolean,
    showKeyboard: Boolean,
    onButtonClicked: () -> Unit,
    onKeyClicked: (KeyboardKey) -> Unit,
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    info: @Composable () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        header()
        Row(
            modifier = Modifier.padding(top = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            CountryFlag(countryCode)
            spacerWidth(8f)
            Text(text = exchangeRate, style = typography.body1.copy(color = ColorTokens.contentSecondary))
        }
        if (subAmountLabel != null) {
            Text(
                text = subAmountLabel,
                modifier = Modifier.padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = typography.body1.copy(
                    color = if (isBelowMinimumAmount) ColorTokens.error else ColorTokens.contentSecondary,
                ),
            )
        }
        info()
        footer()
        spacerHeight(16f)
        PrimaryButton(
            text = stringResource(R.string.Deposit_Amount_Continue_Button),
            onClick = onButtonClicked,
            modifier = Modifier.fillMaxWidth(),
            enabled = isButtonEnabled,
        )
        if (showKeyboard) {
            KeypadLayout(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                decimalEnabled = !isDorbeFenFlow,
                onKeyClick = onKeyClicked,
            )
        }
    }
}
