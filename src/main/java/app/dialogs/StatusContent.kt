package app.dialogs

import androidx.compose.runtime.Composable
import app.claim.InfoScreen
import b5.g_2

/**
 * Throws if c is null; a missing INFO_TYPE becomes an empty string.
 */
val StatusContent: @Composable (g_2) -> Unit = {
    // the entry's navigation arguments
    val args = it.c!!
    InfoScreen(
        infoType = args.getString("INFO_TYPE") ?: ""
    )
}
