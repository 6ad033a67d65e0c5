/*
 * Calling shared(entry) in composition calls privateAccountScreen; the back stack entry supplies
 * no values to it.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.ui3.privateAccountScreen

class ShowSheetO {
    companion object { val shared = ShowSheetO() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        privateAccountScreen()
    }
}
