/*
 * Ignores its back-stack entry and calls showClearSuccess, imported under the alias
 * ClearSuccessContent, with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.showClearSuccess as ClearSuccessContent

internal val PermissionSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ClearSuccessContent()
}
