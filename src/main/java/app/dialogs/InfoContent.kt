package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.screens.DeleteImagesSettings.DeleteImagesScreen

/**
 * Ignores NavBackStackEntry and renders DeleteImagesScreen with no parameters.
 */
val InfoContent: @Composable (NavBackStackEntry) -> Unit = {
    DeleteImagesScreen()
}
