/*
 * Provides an outlined, single-line text field whose value lives inside the field itself and is
 * saved across recreation; the caller only hears about edits. Each keystroke updates the saved
 * text first and then calls back. The palette supplies packed colour values that are turned into
 * Compose colours. The idle outline and the error outline come from fixed tokens.
 */
package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A labelled text field that keeps what is typed itself and reports each change to
 * [onValueChange]. [isLabelHidden] masks the text as a password; [palette] picks the text colour
 * (its disabled colour when not [enabled]); the outline turns to the error colour when [isError]. The keyboard's [imeAction] moves focus on (Next) or
 * closes the keyboard (Done).
 */
@Composable
fun LabeledTextField(
    label: String,
    isError: Boolean = false,
    isLabelHidden: Boolean = false,
    enabled: Boolean = true,
    palette: ThemeColors = ThemeColors.DarkColors.INSTANCE,
    trailingIcon: @Composable () -> Unit = {},
    onValueChange: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    modifier: Modifier = Modifier,
) {
    // Starts empty and is kept by rememberSaveable, so the typed text survives a configuration
    // change; nothing the caller passes can set or clear it.
    var text by rememberSaveable { mutableStateOf("") }
    // Read during composition because the keyboard action lambdas run later, on a key press, and
    // use the focus manager of this point in the tree.
    val focusManager = LocalFocusManager.current
    // Cursor, focused outline and focused label always take pickPrimary(true), so only the text
    // colour follows enabled; Color(ULong) reads each value as a packed colour. singleLine keeps
    // Enter from adding a line, so the key fires the imeAction instead.
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        isError = isError,
        label = { Text(label) },
        trailingIcon = trailingIcon,
        visualTransformation = if (isLabelHidden) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (isLabelHidden) KeyboardType.Password else KeyboardType.Text,
            imeAction = imeAction,
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
            onDone = { focusManager.clearFocus() },
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color(palette.pickPrimary(enabled).toULong()),
            cursorColor = Color(palette.pickPrimary(true).toULong()),
            focusedBorderColor = Color(palette.pickPrimary(true).toULong()),
            focusedLabelColor = Color(palette.pickPrimary(true).toULong()),
            unfocusedBorderColor = ColorTokens.Border,
            errorBorderColor = ColorTokens.Error,
        ),
    )
}
