package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import scanner.qrScannerScreen

class ShowSheetG {
    companion object { val shared = ShowSheetG() }
    @Composable
    operator fun invoke(entry: g_2) {
        qrScannerScreen()
    }
}
