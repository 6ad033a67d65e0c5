package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.claim.info.InfoScreen as ClaimInfoScreen

/**
 * ClaimInfoScreen takes no parameters, so the NavBackStackEntry entry goes unused.
 */
val ListContent: @Composable (NavBackStackEntry) -> Unit = {
    ClaimInfoScreen()
}
