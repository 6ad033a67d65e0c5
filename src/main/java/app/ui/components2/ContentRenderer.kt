package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ContentRenderer(
    internal val width: Float,
    internal val height: Float,
    internal val changedFlags: Int,
    internal val defaultFlags: Int,
    internal val duration: Long,
    internal val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // duration holds the packed colour; bit 0 of defaultFlags means modifier was left out.
        // Compose passes the change flags itself here, so changedFlags is not forwarded.
        PlaceholderBox(
        width = Dp(width),
        height = Dp(height),
        color = Color(duration.toULong()),
        modifier = if (defaultFlags and 1 != 0) Modifier else modifier,
        )
    }
}
