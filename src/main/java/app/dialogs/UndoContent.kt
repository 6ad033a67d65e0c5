package app.dialogs

import androidx.compose.runtime.Composable
import app.settings.screens.RequestDataRoute
import b5.g_2

/**
 * RequestDataRoute takes no parameters, so g_2 is unused here.
 */
val UndoContent: @Composable (g_2) -> Unit = {
    RequestDataRoute()
}
