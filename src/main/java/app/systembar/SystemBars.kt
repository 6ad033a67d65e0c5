package app.systembar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView
import u1.w_2

object SystemBars {
    val scrimColor = Color(0f, 0f, 0f, 0.3f)

    /**
     * Used when dark icons cannot be shown: the scrim is composited over the requested bar color.
     */
    val lightContentTransform: (w_2) -> w_2 = { color ->
        w_2(scrimColor.compositeOver(color.a)) // composites the scrim over the color
    }

    @Composable
    fun rememberSystemBarsController(): SystemBarsController {
        val view = LocalView.current
        // The controller is rebuilt only when the hosting view changes.
        return remember(view) { SystemBarsController(view) }
    }
}
