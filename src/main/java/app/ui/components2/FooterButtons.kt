package app.ui.components2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// The footer button and its message popup under the argument names the claim-rewards footer
// calls them with.

/**
 * The message popup over a footer button, in [color] with [textColor] text. The popup is drawn
 * flat; [elevation] is taken for the callers' sake and only 0 dp is ever passed.
 */
@Composable
fun BoxScope.messageButtonPopup(
    show: Boolean,
    message: String,
    color: Color,
    textColor: Color,
    elevation: Dp,
) = MessageButtonPopup(
    visible = show,
    message = message,
    textColor = textColor,
    backgroundColor = color,
)

/** A primary button with [text], raised by [elevation], showing a spinner while [isLoading]. */
@Composable
fun TextButton(
    text: String,
    enabled: Boolean,
    elevation: Dp,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = AppButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    loading = isLoading,
    elevation = elevation,
)
