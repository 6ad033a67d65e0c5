/*
 * The invoke operator lets shared(entry) call grantsTabScreen; the entry's arguments are not read
 * here.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.grants.ui.grantsTabScreen

class ShowSheetB {
    companion object { val shared = ShowSheetB() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        grantsTabScreen()
    }
}
