package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The shimmering ghost screens of PlaceholderScreens.kt under the holder name their callers use
 * (`PlaceholderScreens.HomeScreen()`).
 */
object PlaceholderScreens {

    /** Ghost of the home screen; see [app.ui.components2.HomeScreen]. */
    @Composable
    fun HomeScreen(modifier: Modifier = Modifier) = app.ui.components2.HomeScreen(modifier)
}
