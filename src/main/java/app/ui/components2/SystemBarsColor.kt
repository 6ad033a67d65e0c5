package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.ui.compose2.ColorTokens
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Paints the status and navigation bars in [color] while the calling screen is shown. The bar
 * icons are dark on a light colour and light on a dark one.
 */
@Composable
fun SystemBarsColor(
    color: Color = ColorTokens.background,
    darkIcons: Boolean = color.luminance() > 0.5f,
) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setSystemBarsColor(color = color, darkIcons = darkIcons)
    }
}
