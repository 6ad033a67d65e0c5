/*
 * Calling shared(entry) during composition calls BackupScreen; no value is read from the
 * navigation entry.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.BackupScreen

class ShowSheetA {
    companion object { val shared = ShowSheetA() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        BackupScreen()
    }
}
