package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.chip.ContactsPermissionScreen

/**
 * Always renders ContactsPermissionScreen; nothing from the NavBackStackEntry entry is used.
 */
val ChipContent: @Composable (NavBackStackEntry) -> Unit = {
    ContactsPermissionScreen()
}
