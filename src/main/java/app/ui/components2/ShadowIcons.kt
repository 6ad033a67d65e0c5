package app.ui.components2

import androidx.compose.runtime.Composable

/**
 * Draws the tinted icon, then a Gap(32) after it.
 */
@Composable
fun ShadowIcon(shadowIconColor: IconColors, colors: Int) {
    TintedIcon(shadowIconColor, colors)
    spacerWidth(32)
}
