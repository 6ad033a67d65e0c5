package app.dialogs

import androidx.compose.runtime.Composable
import app.settings.screens.DeleteImagesScreen
import b5.g_2

/**
 * Ignores g_2 and renders DeleteImagesScreen with no parameters.
 */
val InfoContent: @Composable (g_2) -> Unit = {
    DeleteImagesScreen()
}
