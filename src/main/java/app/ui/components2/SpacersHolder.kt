package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The spacers, for callers that reach them through one holder. */
object Spacers {
    @Composable
    fun spacerHeight(height: Dp) = app.ui.components2.spacerHeight(height)

    @Composable
    fun spacerWidth(width: Dp) = app.ui.components2.spacerWidth(width)
}
