package app.systembar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * For a bar that cannot show dark icons: lays the 30 % black scrim over the requested colour, so
 * light icons stay readable (the same transform as SystemBars.lightContentTransform).
 */
val lightContentTransform: (Color) -> Color = { color ->
    Color(0f, 0f, 0f, 0.3f).compositeOver(color)
}
