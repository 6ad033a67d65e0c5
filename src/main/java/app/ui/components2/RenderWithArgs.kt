/*
 * Returns a composable lambda that renders PlaceholderCard with the given modifier and color
 * whenever it is invoked.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

inline fun RenderWithArgs(modifier: Modifier, color: Long, changed: Int, mask: Int): @Composable () -> Unit =
    {
        PlaceholderCard(modifier = modifier, color = color)
    }
