/*
 * Calling shared(entry) during composition calls content from deposit.ui, reading nothing from the
 * entry.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import deposit.ui.content

class ShowSheetL {
    companion object { val shared = ShowSheetL() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        content()
    }
}
