package app.dialogs

import androidx.compose.runtime.Composable
import app.airdrop2.airdropRoute
import b5.g_2

/**
 * Calls airdropRoute with no arguments; the g_2 entry is not read.
 */
val AirdropActionContent: @Composable (g_2) -> Unit = {
    airdropRoute()
}
