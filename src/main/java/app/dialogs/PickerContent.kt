package app.dialogs

import androidx.compose.runtime.Composable
import app.migration.ui.MigrationScreen
import b5.g_2

/**
 * Renders MigrationScreen without reading anything from the g_2 argument.
 */
val PickerContent: @Composable (g_2) -> Unit = {
    MigrationScreen()
}
