package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.RequestDataRoute

/**
 * RequestDataRoute takes no parameters, so NavBackStackEntry is unused here.
 */
val UndoContent: @Composable (NavBackStackEntry) -> Unit = {
    RequestDataRoute()
}
