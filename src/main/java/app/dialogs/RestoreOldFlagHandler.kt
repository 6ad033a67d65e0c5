/*
 * Throws if the entry has no arguments bundle; RESTORE_OLD becomes true only for "true" in any
 * case, so "TRUE" gives true while "yes" or a missing value gives false.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ui.UpdateProfileContent

internal val RestoreOldFlagHandler: @Composable (NavBackStackEntry) -> Unit = {
    val arguments = it.arguments!!
    UpdateProfileContent(arguments.getString("RESTORE_OLD")?.toBoolean() ?: false)
}
