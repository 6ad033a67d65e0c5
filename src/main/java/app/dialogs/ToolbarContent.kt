package app.dialogs

import androidx.compose.runtime.Composable
import app.tokenoptions.TokenOptionsSheet
import b5.g_2

/**
 * Always shows TokenOptionsSheet without reading the g_2 entry.
 */
val ToolbarContent: @Composable (g_2) -> Unit = {
    TokenOptionsSheet()
}
