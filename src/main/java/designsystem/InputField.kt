package designsystem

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.compose2.ColorTokens

/** Keyboard settings for the kinds of text a field takes. */
object TextFieldType {
    object Secure {
        /** A password: password keyboard, and the field masks what is typed. */
        val Password = KeyboardOptions(keyboardType = KeyboardType.Password)
    }
}

/**
 * A text field that keeps what is typed itself and reports each change to [onValueChange]. A
 * password keyboard masks the text; [isError] draws the field in the error colour.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    placeholderText: String,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    var text by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier,
        enabled = enabled,
        singleLine = singleLine,
        isError = isError,
        placeholder = { Text(placeholderText) },
        keyboardOptions = keyboardOptions,
        visualTransformation =
            if (keyboardOptions.keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            cursorColor = ColorTokens.textPrimary,
            focusedBorderColor = ColorTokens.textPrimary,
            errorBorderColor = ColorTokens.error,
        ),
    )
}
