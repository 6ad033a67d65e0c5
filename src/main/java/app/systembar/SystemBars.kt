/*
 * Holds a 30 percent black scrim and a transform that darkens a color by compositing that scrim
 * over it. Also provides a composable that keeps one SystemBarsController for each current view.
 */
package app.systembar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView

object SystemBars {
    val scrimColor = Color(0f, 0f, 0f, 0.3f)

    val lightContentTransform: (Color) -> Color = { color ->
        scrimColor.compositeOver(color) // composites the scrim over the color
    }

    @Composable
    fun rememberSystemBarsController(): SystemBarsController {
        val view = LocalView.current
        return remember(view) { SystemBarsController(view) }
    }
}
