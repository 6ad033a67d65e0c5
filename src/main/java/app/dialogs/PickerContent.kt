package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.migration.ui.MigrationScreen

/**
 * Renders MigrationScreen without reading anything from the NavBackStackEntry argument.
 */
val PickerContent: @Composable (NavBackStackEntry) -> Unit = {
    MigrationScreen()
}
