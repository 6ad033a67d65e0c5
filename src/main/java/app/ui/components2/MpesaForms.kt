package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.swap.ui.ButtonIcon
import app.ui.compose2.ColorTokens
import app.ui.state3.Background

// The forms the M-Pesa withdrawal's screens (phone step, confirm page) call these components in.

/** A button in the primary style ([type] 0) or the secondary one. */
@Composable
fun Button(modifier: Modifier = Modifier, onButtonClick: () -> Unit, text: String, enabled: Boolean, type: Int) =
    Button(text = text, onClick = onButtonClick, modifier = modifier, enabled = enabled, style = if (type == 0) ButtonStyle.Primary() else ButtonStyle.Secondary())

/** The back button of a page. */
@Composable
fun BackButton(onButtonClick: () -> Unit) = BackButton(onClick = onButtonClick)

/** A back button showing [iconRes], tinted [color] on [backgroundColor]. */
@Composable
fun BackButton(color: Color, backgroundColor: Color, onClick: () -> Unit, @DrawableRes iconRes: Int) =
    BackButton(iconColor = color, backgroundColor = backgroundColor, onClick = onClick, iconRes = iconRes)

/** An amount header on [background]: the token's [icon], the [amount] in [color] and its [description]. */
@Composable
fun AmountHeader(icon: ButtonIcon, amount: String, description: String, color: Color, background: Background<*>) {
    Column(
        Modifier.fillMaxWidth().background(background.getBackgroundColor()).padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon is ButtonIcon.Resource) Image(painterResource(icon.res), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(amount, style = MaterialTheme.typography.h4.copy(color = color), modifier = Modifier.padding(top = 8.dp))
        if (description.isNotEmpty()) Text(description, style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary))
    }
}

/**
 * The hold-to-confirm button, [label], shown while [visible]: while [enabled], a press reports
 * [onVisible] when let go, and a hold through its countdown [onCollapse].
 */
@Composable
fun HoldButton(modifier: Modifier, label: String, enabled: Boolean, visible: Boolean, onVisible: () -> Unit, onCollapse: () -> Unit) {
    if (visible) AnimatedLabel(modifier = modifier, title = label, isSelected = !enabled, onClick = onVisible, onLongPressed = { if (enabled) onCollapse() })
}

/** A message in the error colour, shown while [visible]. */
@Composable
fun AnimatedLabel(text: String, visible: Boolean) {
    AnimatedVisibility(visible) {
        Text(text, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = ColorTokens.error))
    }
}
