package app.ui.components2

import androidx.compose.runtime.Composable

/** The settings rows' leading icons: [drawable] tinted with [tint], then the 32 dp gap. */
object ShadowIcons {
    @Composable
    fun ShadowIcon(tint: IconColors, drawable: Int) = app.ui.components2.ShadowIcon(colors = tint, resource = drawable)
}
