package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.airdrop2.airdropRoute

/**
 * Calls airdropRoute with no arguments; the NavBackStackEntry entry is not read.
 */
val AirdropActionContent: @Composable (NavBackStackEntry) -> Unit = {
    airdropRoute()
}
