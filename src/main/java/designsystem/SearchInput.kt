package designsystem

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.compose2.ColorTokens

/** Keyboard settings for the kinds of input fields. */
object InputType {
    object Search {
        /** Free text with a search key on the keyboard. */
        val Default = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search)
    }
}

/**
 * A one-line search field with a magnifier, showing [placeholder] while empty. Every change of the
 * text goes to [onSearch]; with [autoFocus] the field takes the focus (and the keyboard) when it
 * first appears.
 */
@Composable
fun SearchInput(
    modifier: Modifier,
    placeholder: String,
    onSearch: (String) -> Unit,
    autoFocus: Boolean,
    keyboardOptions: KeyboardOptions,
) {
    var query by rememberSaveable { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    OutlinedTextField(
        value = query,
        onValueChange = {
            query = it
            onSearch(it)
        },
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = ColorTokens.textSecondary) },
        keyboardOptions = keyboardOptions,
        colors = TextFieldDefaults.outlinedTextFieldColors(cursorColor = ColorTokens.textPrimary, focusedBorderColor = ColorTokens.textPrimary),
    )
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
