package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.state7.StateOverridable

// The M-Pesa withdrawal's phone step's fields (phone.number.MpesaPhoneScreen).

/** A one-line field showing [text] (the store's), [hint] while empty; each edit goes to [onTextChange]. */
@Composable
fun InputField(onTextChange: (String) -> Unit, text: String, hint: String, backgroundColor: Color, imeAction: ImeAction) =
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(hint) },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        colors = TextFieldDefaults.textFieldColors(textColor = ColorTokens.textPrimary, backgroundColor = backgroundColor, cursorColor = ColorTokens.textPrimary, placeholderColor = ColorTokens.textSecondary),
    )

/**
 * A phone number without its dial code: the country's name and dial code on the left (tapping
 * them picks another country; "+" while none is picked), the number on the right. What is typed
 * loses what each of [phoneNumberFilters] (regular expressions) matches and is cut to [maxLength]
 * before it is shown and reported to [onPhoneNumberChanged]; the store's [phoneNumberInput]
 * replaces it when it overrides the local text.
 */
@Composable
fun PhoneNumberInput(
    isPhoneNumberError: Boolean,
    countryName: String?,
    dialCode: String?,
    onCountryPickerClicked: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    phoneNumberInput: StateOverridable<String>,
    placeholder: String,
    phoneNumberFilters: List<String>,
    maxLength: Int,
) {
    var text by remember { mutableStateOf(phoneNumberInput.value) }
    LaunchedEffect(phoneNumberInput) {
        if (phoneNumberInput.overridesLocalState) text = phoneNumberInput.value
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = listOfNotNull(countryName, dialCode).filter { it.isNotEmpty() }.joinToString(" ").ifEmpty { "+" },
            modifier = Modifier.clickable(onClick = onCountryPickerClicked).padding(end = 12.dp),
            color = ColorTokens.textPrimary,
        )
        OutlinedTextField(
            value = text,
            onValueChange = { typed ->
                text = phoneNumberFilters.fold(typed) { acc, filter -> acc.replace(Regex(filter), "") }.take(maxLength)
                onPhoneNumberChanged(text)
            },
            modifier = Modifier.weight(1f),
            singleLine = true,
            isError = isPhoneNumberError,
            placeholder = { Text(placeholder) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = ColorTokens.textPrimary,
                cursorColor = ColorTokens.textPrimary,
                unfocusedBorderColor = ColorTokens.textSecondary,
                focusedBorderColor = ColorTokens.textPrimary,
                errorBorderColor = ColorTokens.error,
                placeholderColor = ColorTokens.textSecondary,
            ),
        )
    }
}
