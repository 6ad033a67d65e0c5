package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
        // Sets the lowest bit of changedFlags; every other field is forwarded unchanged.
        PlaceholderBox(
        width = width,
        height = height,
            changedFlags or 1,
            defaultFlags,
            duration,
        modifier = modifier,
        )
    }
}
