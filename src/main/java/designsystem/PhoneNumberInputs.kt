package designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.state7.StateOverridable
import app.ui.compose2.ColorTokens

/** Colours of the design system by role. */
object ColorToken {
    val Error: Color get() = ColorTokens.Error
}

/** Text styles of the design system by role, read from the theme's typography. */
object TypographyToken {
    fun caption(typography: Typography): TextStyle = typography.caption
}

/**
 * A phone number field: the country's dial code on the left (tapping it picks another country),
 * the number on the right. What the user types is kept here and reported to [onValueChange]; the
 * store's [value] replaces it when it overrides the local text. [isSkip] set gives the field the
 * focus, so the keyboard opens when the step shows.
 */
@Composable
fun PhoneNumberInput(
    isError: Boolean,
    countryCode: String?,
    dialCode: String?,
    onCountryClick: () -> Unit,
    onValueChange: (String) -> Unit,
    value: StateOverridable<String>,
    placeholder: String,
    isSkip: Boolean = false,
) {
    var text by remember { mutableStateOf(value.value) }
    LaunchedEffect(value) {
        if (value.overridesLocalState) text = value.value
    }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(isSkip) {
        if (isSkip) focusRequester.requestFocus()
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = listOfNotNull(countryCode, dialCode).joinToString(" "),
            modifier = Modifier.clickable(onClick = onCountryClick).padding(end = 12.dp),
        )
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = Modifier.weight(1f).focusRequester(focusRequester),
            singleLine = true,
            isError = isError,
            placeholder = { Text(placeholder) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = ColorTokens.textPrimary,
                focusedBorderColor = ColorTokens.textPrimary,
                errorBorderColor = ColorTokens.error,
            ),
        )
    }
}
