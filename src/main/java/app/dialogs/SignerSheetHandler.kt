/*
 * Back-stack entry content that ignores the entry and composes ClearPhoneNumberScreen with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.phone.ui.ClearPhoneNumberScreen

internal val SignerSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ClearPhoneNumberScreen()
}
