package app.dialogs

import androidx.compose.runtime.Composable
import app.chip.ContactsPermissionScreen
import b5.g_2

/**
 * Always renders ContactsPermissionScreen; nothing from the g_2 entry is used.
 */
val ChipContent: @Composable (g_2) -> Unit = {
    ContactsPermissionScreen()
}
