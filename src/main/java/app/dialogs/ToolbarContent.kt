package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.tokenoptions.TokenOptionsSheet

/**
 * Always shows TokenOptionsSheet without reading the NavBackStackEntry entry.
 */
val ToolbarContent: @Composable (NavBackStackEntry) -> Unit = {
    TokenOptionsSheet()
}
