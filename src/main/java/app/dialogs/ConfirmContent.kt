package app.dialogs

import androidx.compose.runtime.Composable
import app.dialog.ContinueToWorldIdRoute
import b5.g_2

/**
 * No navigation arguments are read; ContinueToWorldIdRoute is rendered as is.
 */
val ConfirmContent: @Composable (g_2) -> Unit = {
    ContinueToWorldIdRoute()
}
