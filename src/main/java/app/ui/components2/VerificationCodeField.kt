/*
 * Renders a fixed-length numeric code entry as a row of digit cells over one invisible text field
 * that takes all keyboard input. The field writes into saveable state keyed on the incoming code.
 * The cells read that state to show each digit and to mark the next empty slot while the field is
 * focused. A restartable effect passes the text to onEnter once it has been unchanged for 300 ms.
 * The field's focus requester is also handed to FocusOnLaunch.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import common.FocusOnLaunch
import app.ui.modifiers.applyIf
import graphics.withLayerAlpha
import kotlinx.coroutines.delay
import styling.rememberBackgroundColor
import styling.rememberBorderColor
import styling.rememberBorderWidth

/**
 * enabled is never passed to the text field. It reaches each cell only as hasFocus, which drives
 * the border and background helpers.
 */
@Composable
fun CodeField(
    modifier: Modifier,
    code: String,
    length: Int,
    enabled: Boolean = false,
    onEnter: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // This starts as true, so the first empty cell is drawn as active before any focus callback
    // has run.
    val isFocused = remember { mutableStateOf(true) }

    // Because it is keyed on code, a new code from the caller replaces what the user typed.
    // Otherwise edits survive recomposition and saved instance state.
    val codeState = rememberSaveable(code) { mutableStateOf(code) }

    // Reports the code once it has stayed unchanged for 300 ms
    LaunchedEffect(codeState.value) {
        // Each edit cancels this delay and starts it again, so typing 1, 12 and 123 quickly gives
        // a single onEnter("123"). The effect also fires once with the starting code. onEnter gets
        // every settled value, not only a full one.
        delay(300)
        onEnter(codeState.value)
    }

    Box(modifier = modifier) {
        // Invisible text field that takes the keyboard input; the cells below show it
        ProvideContent {
            // All 21 color slots are given positionally and set to transparent, so the text,
            // cursor, indicator and background of the field never show.
            val hidden = ColorTokens.transparent
            // An edit longer than length is dropped whole rather than cut. With length 6, pasting
            // 7 digits keeps the previous value.
            TextField(
                value = codeState.value,
                onValueChange = { if (it.length <= length) codeState.value = it },
                modifier = Modifier
                    .testTag("Verification-code")
                    .fillMaxSize()
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused.value = it.isFocused },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                colors = TextFieldDefaults.textFieldColors(
                    hidden, hidden, hidden, hidden, hidden, hidden, hidden,
                    hidden, hidden, hidden, hidden, hidden, hidden, hidden,
                    hidden, hidden, hidden, hidden, hidden, hidden, hidden
                )
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // With code "12" and length 4, only index 2 is active, because it is empty and equals
            // the length. A full code leaves no cell active.
            repeat(length) { index ->
                val isActive = isFocused.value &&
                    codeState.value.getOrNull(index) == null &&
                    codeState.value.length == index
                // hasFocus receives enabled, not the field's focus state.
                DigitCell(
                    hasFocus = enabled,
                    borderColor = if (isActive) ColorTokens.activeBorder else ColorTokens.transparent,
                    backgroundColor = if (isActive) ColorTokens.activeBackground else ColorTokens.inactiveBackground,
                    digit = codeState.value.getOrNull(index),
                    isActive = isActive
                )
            }
        }
    }

    FocusOnLaunch(focusRequester)
}

/**
 * weight(1f) splits the row equally among the cells. The shadow is added only to the active cell,
 * before its 8 dp border and background, and the 4 dp padding keeps a gap between cells.
 */
@Composable
fun RowScope.DigitCell(
    hasFocus: Boolean,
    borderColor: Color,
    backgroundColor: Color,
    digit: Char?,
    isActive: Boolean
) = Box(
    modifier = withLayerAlpha(Modifier.weight(1f, fill = true), 0.73f, false)
        .alignByBaseline()
        .padding(4.dp)
        .applyIf(isActive, BackgroundModifier)
        .border(
            width = rememberBorderWidth { hasFocus },
            color = rememberBorderColor(borderColor) { hasFocus },
            shape = RoundedCornerShape(8.dp)
        )
        .background(
            color = rememberBackgroundColor(backgroundColor) { hasFocus },
            shape = RoundedCornerShape(8.dp)
        ),
    contentAlignment = Alignment.Center
) {
    // An empty cell shows an empty string.
    Text(
        text = digit?.toString() ?: "",
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.primary),
        textAlign = TextAlign.Center
    )
}

// Hides the selection handle and highlight of the text field inside
@Composable
fun ProvideContent(
    content: @Composable () -> Unit
) {
    // The transparent handle and highlight apply only inside content, not to the rest of the
    // screen.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = ColorTokens.transparent,
            backgroundColor = ColorTokens.transparent
        ),
        content = content
    )
}
