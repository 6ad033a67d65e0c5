package app.dialogs

import androidx.compose.runtime.Composable
import b5.g_2
import onboarding.BackupScreen

class ShowSheetA {
    companion object { val shared = ShowSheetA() }
    @Composable
    operator fun invoke(entry: g_2) {
        BackupScreen()
    }
}
