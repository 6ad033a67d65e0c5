package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.amount.AmountStyle
import app.ui.compose2.ColorTokens
import app.ui.compose2.typography
import app.ui.iconsize.IconSize
import keypad.AmountChoice
import keypad.KeypadLayout

/*
 * The forms the offramp (card and bank withdraw) screens call these components in.
 */

/**
 * The offramp amount picker: [topContent] (the balance chip), the typed [amount] after
 * [selectedCurrency], the content under it (the quote's rate or the limit), the continue button
 * ([buttonLabel], enabled while [isButtonEnabled] and not [isLoading]) and, when [showKeypad],
 * the keypad, with its decimal key while [amountSubtitle] (the view state's decimal amounts).
 */
@Composable
fun AmountPicker(
    buttonLabel: String,
    amount: String,
    selectedCurrency: String,
    isLoading: Boolean,
    amountSubtitle: Boolean,
    isButtonEnabled: Boolean,
    showKeypad: Boolean,
    onButtonClick: () -> Unit,
    onAmountChanged: (AmountChoice) -> Unit,
    topContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        topContent()
        Text(
            text = selectedCurrency + amount.ifEmpty { "0" },
            modifier = Modifier.padding(vertical = 24.dp),
            style = typography.h1.copy(color = ColorTokens.contentPrimary),
        )
        bottomContent()
        PrimaryButton(
            text = buttonLabel,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = isButtonEnabled && !isLoading,
        )
        if (showKeypad) {
            KeypadLayout(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp), decimalEnabled = amountSubtitle, onKeyClick = onAmountChanged)
        }
    }
}

/** A back button tinted [color] on [backgroundColor]. */
@Composable
fun BackButton(color: Color, backgroundColor: Color, onBack: () -> Unit) =
    BackButton(iconColor = color, backgroundColor = backgroundColor, onClick = onBack)

/** A back button showing [icon]. */
@Composable
fun BackButton(@DrawableRes icon: Int, onSelect: () -> Unit) = BackButton(onClick = onSelect, iconRes = icon)

/** A country's flag at [size]. */
@Composable
fun CountryFlag(countryCode: String, size: Dp) =
    CountryFlag(countryCode, fontSize = with(LocalDensity.current) { size.toSp() })

/** A button in the primary style ([variant] 0) or the secondary one. */
@Composable
fun Button(modifier: Modifier = Modifier, text: String, variant: Int, onClick: () -> Unit) =
    Button(text = text, onClick = onClick, modifier = modifier, style = if (variant == 0) ButtonStyle.Primary() else ButtonStyle.Secondary())

/** The main button of a page, [label], pressable while [enabled] and not [loading]. */
@Composable
fun AnimatedLabel(label: String, onClick: () -> Unit, loading: Boolean, enabled: Boolean, modifier: Modifier = Modifier) =
    PrimaryButton(text = label, onClick = onClick, modifier = modifier, enabled = enabled, loading = loading)

/** The page's continue button, [label]. */
@Composable
fun TextButton(label: String, onClick: () -> Unit) =
    PrimaryButton(text = label, onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp))

/** An amount header: the token's [icon], the amount [value] in [color] and its [description]. */
@Composable
fun LoadingIndicator(icon: app.ui.icons.IconSource, value: String, description: String, color: Color, style: AmountStyle) {
    Column(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon is app.ui.icons.IconSource.Resource) {
            Icon(painterResource(icon.id), contentDescription = null, modifier = Modifier.size(48.dp), tint = Color.Unspecified)
        }
        Text(text = value, modifier = Modifier.padding(top = 16.dp), style = typography.h1.copy(color = color))
        Text(text = description, style = typography.body1.copy(color = ColorTokens.contentSecondary))
    }
}

/** An icon from [icon] at [size], tinted [tint]. */
@Composable
fun AppIcon(icon: app.ui.iconsource.IconSource, contentDescription: String, modifier: Modifier?, tint: Color, size: IconSize) {
    if (icon is app.ui.iconsource.IconSource.Resource) {
        Icon(painterResource(icon.id), contentDescription, (modifier ?: Modifier).size(size.size), tint)
    }
}
