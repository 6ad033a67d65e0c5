package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.claim.InfoScreen

/**
 * Throws if arguments is null; a missing INFO_TYPE becomes an empty string.
 */
val StatusContent: @Composable (NavBackStackEntry) -> Unit = {
    // the entry's navigation arguments
    val args = it.arguments!!
    InfoScreen(
        infoType = args.getString("INFO_TYPE") ?: ""
    )
}
