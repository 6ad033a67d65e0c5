package app.ui.components2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import com.lanbetor.domain.model.common.Epoch
import keypad.AmountChoice
import keypad.KeypadLayout

/**
 * The amount picker of the buy/sell flow: the typed [amount] after its [currencySymbol], the
 * balance line ([balanceLabel] and [balance]), the [label] slot, the continue button
 * ([continueLabel], enabled while [continueEnabled], calling [onRetry]) and, when [showKeypad],
 * the keypad. A refused key ([timestampError]) turns the amount red and shakes it once for each
 * new [epoch]. [showRate] adds the balance line's value again as the rate under the amount.
 */
@Composable
fun AmountPicker(
    amount: String,
    currencySymbol: String,
    balanceLabel: String,
    balance: String,
    continueLabel: String,
    continueEnabled: Boolean,
    showRate: Boolean,
    showKeypad: Boolean,
    timestampError: Boolean,
    epoch: Epoch,
    onRetry: () -> Unit,
    onChoice: (AmountChoice) -> Unit,
    label: @Composable () -> Unit = {},
) {
    val shake = remember { Animatable(0f) }
    LaunchedEffect(epoch) {
        if (timestampError) {
            for (target in listOf(12f, -12f, 8f, -8f, 0f)) {
                shake.animateTo(target, tween(durationMillis = 50))
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = currencySymbol + amount,
            modifier = Modifier.padding(top = 32.dp).offset(x = shake.value.dp),
            style = typography.h1.copy(color = if (timestampError) ColorTokens.error else ColorTokens.contentPrimary),
        )
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(text = "$balanceLabel ", style = typography.body1.copy(color = ColorTokens.contentSecondary))
            Text(text = balance, style = typography.body1.copy(color = ColorTokens.contentPrimary))
        }
        if (showRate) {
            Text(
                text = balance,
                modifier = Modifier.padding(top = 4.dp),
                style = typography.body2.copy(color = ColorTokens.contentSecondary),
            )
        }
        label()
        PrimaryButton(
            text = continueLabel,
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth(),
            enabled = continueEnabled,
        )
        if (showKeypad) {
            KeypadLayout(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                onKeyClick = onChoice,
            )
        }
    }
}
