/*
 * Ignores its back-stack entry and calls showClearPhone, imported under the alias
 * ClearPhoneContent, with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.showClearPhone as ClearPhoneContent

internal val ImportSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ClearPhoneContent()
}
