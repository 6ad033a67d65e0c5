/*
 * InputFieldStyle chooses the field's shape, and InputField draws a rounded surface box that holds
 * the text and, while the text is empty, the hint. The text lives in the field itself, so the
 * caller only hears of edits and cannot set the text after the first composition.
 */
package design

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import theme.AppColors

/** The look of an input field. */
enum class InputFieldStyle {
    /** On the card surface with rounded corners. */
    Default,
}

/**
 * A text field that starts with [initial], keeps the typed text itself and reports each edit to
 * [onValueChange]; [hint] shows while it is empty. With [autoFocus] it takes the focus when it
 * first appears.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    hint: String,
    initial: String = "",
    autoFocus: Boolean = false,
    style: InputFieldStyle = InputFieldStyle.Default,
    onValueChange: (String) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Saved with the instance state, so typed text survives recreation; initial is read only when
    // there is nothing to restore, and later changes to it are ignored.
    var text by rememberSaveable { mutableStateOf(initial) }
    val focusRequester = remember { FocusRequester() }
    val shape = when (style) {
        InputFieldStyle.Default -> RoundedCornerShape(12.dp)
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.CardSurface, shape)
            .padding(16.dp),
    ) {
        // The hint is drawn in the same box under the text field and disappears at the first typed
        // character.
        if (text.isEmpty()) {
            Text(hint, style = MaterialTheme.typography.body1.copy(color = AppColors.TextSecondary))
        }
        // singleLine is on only when maxLines is 1; the default of Int.MAX_VALUE lets the field
        // grow with its text.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            textStyle = MaterialTheme.typography.body1.copy(color = AppColors.TextPrimary),
            cursorBrush = SolidColor(AppColors.Accent),
        )
    }
    if (autoFocus) {
        // Runs once when it enters composition; if autoFocus turns true later, the effect starts
        // then.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
