package app.dialogs

import androidx.compose.runtime.Composable
import app.menu.ErrorModalScreen
import b5.g_2

/**
 * Ignores the g_2 entry and always shows ErrorModalScreen.
 */
val MenuItemContent: @Composable (g_2) -> Unit = {
    ErrorModalScreen()
}
