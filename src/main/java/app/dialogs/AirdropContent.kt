package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropScreen

/**
 * Throws when arguments is null; any of the five keys missing becomes an empty string.
 */
val AirdropContent: @Composable (NavBackStackEntry) -> Unit = {
    // the entry's navigation arguments
    val args = it.arguments!!
    AirdropScreen(
        lessonUrl = args.getString("URL") ?: "",
        token = args.getString("TOKEN") ?: "",
        airdropId = args.getString("AIRDROP_ID") ?: "",
        title = args.getString("TITLE") ?: "",
        mappedSymbol = args.getString("MAPPED_SYMBOL") ?: ""
    )
}
