package app.ui.compose2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.ImeAction

/** The colours of a text input field. */
object TextInputFieldTheme {
    enum class Style(val colors: ThemeColors) {
        DarkColors(ThemeColors.DarkColors.INSTANCE),
    }
}

/**
 * A one-line text field showing [value] (its text is held by the caller), [placeholder] while it
 * is empty and [endIcon] in an icon's room at its end, in [theme]'s colours.
 */
@Composable
fun LabeledTextField(
    onValueChange: (String) -> Unit,
    value: String,
    placeholder: String,
    theme: TextInputFieldTheme.Style,
    endIcon: @Composable () -> Unit,
    isEnabled: Boolean,
    isError: Boolean,
    imeAction: ImeAction,
    modifier: Modifier = Modifier,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier.fillMaxWidth(),
    enabled = isEnabled,
    singleLine = true,
    isError = isError,
    placeholder = { Text(placeholder) },
    trailingIcon = { Box(Modifier.size(24.dp)) { endIcon() } },
    keyboardOptions = KeyboardOptions(imeAction = imeAction),
    colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Color(theme.colors.pickPrimary(isEnabled).toULong()),
        cursorColor = Color(theme.colors.pickPrimary(true).toULong()),
        focusedBorderColor = Color(theme.colors.pickPrimary(true).toULong()),
        unfocusedBorderColor = ColorTokens.Border,
        errorBorderColor = ColorTokens.Error,
    ),
)
