/*
 * Back-stack entry content that ignores the entry and composes DepositRateModals with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import deposit.ui.DepositRateModals

internal val BackupSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    DepositRateModals()
}
