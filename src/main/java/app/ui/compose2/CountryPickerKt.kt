/*
 * Builds a phone-number entry row: a clickable country picker showing a flag, a name and a
 * chevron, next to a single-line text field. CountryPhoneInput owns a focus flag. The field writes
 * that flag through its focus callback, and the row's glow, shadow and border read it.
 * PhoneNumberField keeps a local copy of the text that is overwritten whenever the
 * StateOverridable value changes. It filters each edit by length and by banned substrings, and
 * reports the text upward only after 300 ms without typing. ProvideContent scopes the text
 * selection colors to the field.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import animations.animatedBorderStroke
import animations.animatedShadowColor
import animations.animatedShadowElevation
import drawing.glow
import app.ui.components2.CountryFlag
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import app.ui.modifiers.applyIf
import app.ui.modifiers.coloredShadow
import app.state7.StateOverridable
import app.ui.compose2.PhoneFieldColors as ThemeColors

@Composable
private fun CountryPickerButton(countryCode: String?, countryName: String?, onClick: () -> Unit) {
  // The row stays clickable, with a 60 dp minimum width, even when it shows no content.
  Row(
    modifier =
      Modifier.testTag("CountryPicker-enterPhoneNum")
        .fillMaxHeight()
        .widthIn(min = 60.dp)
        .clickable { onClick() },
    verticalAlignment = Alignment.CenterVertically
  ) {
    // If either the code or the name is null, nothing is drawn inside the row, so a half-known
    // country never shows a flag without its name.
    if (countryCode != null && countryName != null) {
      CountryFlag(countryCode)
      CountryNameText(countryName)
      DownChevronIcon()
    }
  }
}

/**
 * [CountryNameText] in the form its restart lambda (StringContentLambda) calls it: with the change
 * flags and the composer handed in, outside a composable context.
 */
fun CountryNameText(changed: Int, composer: androidx.compose.runtime.Composer, text: String) {
    // The lambda captures text, so calling it supplies only the composer and the change flags.
    val content: @Composable () -> Unit = { CountryNameText(text) }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun CountryNameText(text: String) {
    // The width is capped at 80 dp and limited to one line, so long country names end in an
    // ellipsis instead of pushing the phone field aside.
    Text(
        text = text,
        modifier = Modifier.widthIn(min = 10.dp, max = 80.dp).padding(horizontal = 6.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.Primary)
    )
}

@Composable
private fun DownChevronIcon() {
    Icon(
        painter = painterResource(id = com.lanbetor.R.drawable.ic_chevron_down),
        contentDescription = "Down chevron"
    )
}

@Composable
fun CountryPhoneInput(
    isPhoneEnabled: Boolean,
    countryCode: String?,
    countryName: String?,
    onCountryPickerClicked: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    phoneNumberInput: StateOverridable<String>,
    hintText: String,
    isEnabledInput: Boolean = false,
    filters: ImmutableList<String> = persistentListOf(),
    maxLength: Int = -1
  ) {
    // This is shared between the row decoration and the field: the field sets it on focus changes,
    // and the decoration lambdas read it on each evaluation.
    val hasFocus: MutableState<Boolean> = remember { mutableStateOf(false) }

  // isPhoneEnabled is passed as the isError flag of the shadow and border animations, and the same
  // flag drives the field's isError below.
  Row(
    modifier =
      Modifier.height(50.dp)
        .applyIf(hasFocus.value) { glow(ColorTokens.Primary) }
        .coloredShadow(
          elevation = animatedShadowElevation({ isPhoneEnabled }, { hasFocus.value }),
          shape = RoundedCornerShape(12.dp),
          color = animatedShadowColor(isError = { isPhoneEnabled }, isFocused = { hasFocus.value })
        )
        .border(
          shape = RoundedCornerShape(12.dp),
          border = animatedBorderStroke(isError = { isPhoneEnabled }, isFocused = { hasFocus.value })
        )
        .padding(horizontal = 20.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    CountryPickerButton(countryCode, countryName, onCountryPickerClicked)
    PhoneNumberField(
        hintText,
        isPhoneEnabled,
        isEnabledInput,
        phoneNumberInput,
        ThemeColors.LightColors,
        onFocusChanged = { hasFocus.value = it },
        filters = filters,
        onValueChanged = onPhoneNumberChanged,
        maxLength = maxLength,
      )
  }
}

@Composable
private fun PhoneNumberField(
    text: String,
    isEnabled: Boolean = false,
    isEnabledInput: Boolean = false,
    stateOverridable: StateOverridable<String>,
    colors: ThemeColors = ThemeColors.DefaultColors,
    onFocusChanged: (Boolean) -> Unit,
    filters: ImmutableList<String>,
    onValueChanged: (String) -> Unit = {},
    maxLength: Int,
) {
    // The requester is attached to the TextField modifier below and then handed to RequestFocus,
    // so both refer to the same field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Local copy of the input that follows the overriding value whenever it changes
    val phoneState = remember { mutableStateOf(stateOverridable.value) }
    // Edits write only this local state; the caller hears about them through the debounced effect
    // at the end.
    val (phoneNumber, setPhoneNumber) = phoneState
    // Keyed on the overriding value, this effect restarts only when that value changes from
    // outside, and then replaces whatever the user typed.
    LaunchedEffect(stateOverridable.value) {
        if (phoneNumber != stateOverridable.value) {
            setPhoneNumber(stateOverridable.value)
        }
    }

    ProvideContent {
        // If an edit is rejected in onValueChange, the state is not updated and the field keeps
        // its previous text. For example, with maxLength 10, an 11th digit is dropped. A maxLength
        // of -1 means no limit. A paste is refused whole if it contains any string from filters.
        TextField(
            value = phoneNumber,
            onValueChange = { newValue ->
                if ((maxLength == -1 || newValue.length <= maxLength) && filters.none { newValue.contains(it) }) {
                    setPhoneNumber(newValue)
                }
            },
            modifier = Modifier.testTag("PhoneNumberField")
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            textStyle = MaterialTheme.typography.phoneNumberTextStyle().copy(color = colors.contentColor),
            placeholder = {
                Text(text = text, color = colors.contentColor)
            },
            isError = isEnabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = ColorTokens.Background,
                cursorColor = colors.contentColor,
                errorCursorColor = colors.contentColor,
                focusedIndicatorColor = ColorTokens.Background,
                unfocusedIndicatorColor = ColorTokens.Background,
                errorIndicatorColor = ColorTokens.Background,
                focusedLabelColor = ColorTokens.Background,
                unfocusedLabelColor = ColorTokens.Background,
                errorLabelColor = Color.Red,
            ),
        )
    }

    RequestFocus(focusRequester, isEnabledInput)

    // Reports the typed number only after input has settled for 300 ms
    LaunchedEffect(phoneNumber) {
        // Each change to phoneNumber cancels the running effect and starts a new one. The callback
        // therefore fires only once typing pauses for 300 ms, and a value equal to the overriding
        // one is not echoed back.
        delay(300)
        if (phoneNumber != stateOverridable.value) {
            onValueChanged(phoneNumber)
        }
    }
}

@Composable
private fun ProvideContent(content: @Composable () -> Unit) {
    // Only the wrapped content sees these selection colors: primary-colored handles and a
    // highlight at 40% alpha.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = ColorTokens.Primary,
            backgroundColor = ColorTokens.Highlight.copy(alpha = 0.4f)
        )
    ) {
        content()
    }
}
