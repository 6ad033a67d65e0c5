package app.systembar

import androidx.biometric.l0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import u1.w_2

object SystemBars {
    val scrimColor = l0_2.e(0f, 0f, 0f, 0.3f, 16)

    /**
     * Used when dark icons cannot be shown: the scrim is composited over the requested bar color.
     */
    val lightContentTransform: (w_2) -> w_2 = { color ->
        w_2(l0_2.h(scrimColor, color.a)) // composites the scrim over the color
    }

    @Composable
    fun rememberSystemBarsController(): SystemBarsController {
        val view = LocalView.current
        // The controller is rebuilt only when the hosting view changes.
        return remember(view) { SystemBarsController(view) }
    }
}
