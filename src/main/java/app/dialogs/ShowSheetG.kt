/*
 * The invoke operator lets shared(entry) call qrScannerScreen; no entry arguments are read or
 * passed on.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.dialog.qrScannerScreen

class ShowSheetG {
    companion object { val shared = ShowSheetG() }
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        qrScannerScreen()
    }
}
