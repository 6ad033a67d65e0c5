/*
 * Draws a tinted icon followed by a fixed 32 spacer.
 */
package app.ui.components2

import androidx.compose.runtime.Composable

@Composable
fun ShadowIcon(colors: IconColors, resource: Int) {
    TintedIcon(colors, resource)
    spacerWidth(32)
}
