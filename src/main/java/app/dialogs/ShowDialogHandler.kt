package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.withdraw.WithdrawRoute as WithdrawScreen

/**
 * Entry is unused; WithdrawScreen is shown with no route arguments.
 */
internal val ShowDialogHandler: @Composable (NavBackStackEntry) -> Unit = {
    WithdrawScreen()
}
