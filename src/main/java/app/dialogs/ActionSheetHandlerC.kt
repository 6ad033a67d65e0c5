/*
 * Back-stack entry content that ignores the entry and composes TimedOutModal with no arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.transfer.ui.TimedOutModal

internal val ActionSheetHandlerC: @Composable (NavBackStackEntry) -> Unit = {
    TimedOutModal()
}
