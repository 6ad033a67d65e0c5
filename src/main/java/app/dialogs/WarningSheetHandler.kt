/*
 * Back-stack entry content that ignores the entry and composes ClaimScreenWithViewModel with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.grant.reservation.ClaimScreenWithViewModel

internal val WarningSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    ClaimScreenWithViewModel()
}
