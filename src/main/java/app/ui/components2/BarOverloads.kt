package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// AppBar and BackButton under the argument names the claim-rewards page calls them with.

/** The app bar in [color]. */
@Composable
fun AppBar(color: Color, showDivider: Boolean = false, content: @Composable RowScope.() -> Unit) =
    AppBar(backgroundColor = color, showDivider = showDivider, content = content)

/** A round back button of [size], its arrow in [tint] on a [backgroundTint] circle. */
@Composable
fun BackButton(tint: Color, backgroundTint: Color, onClick: () -> Unit, size: Dp = 36.dp) =
    BackButton(
        modifier = Modifier.size(size),
        iconColor = tint,
        backgroundColor = backgroundTint,
        onClick = onClick,
        horizontalPadding = 0.dp,
    )
