package app.dialogs

import androidx.compose.runtime.Composable
import app.claim.info.ClaimInfoScreen
import b5.g_2

/**
 * ClaimInfoScreen takes no parameters, so the g_2 entry goes unused.
 */
val ListContent: @Composable (g_2) -> Unit = {
    ClaimInfoScreen()
}
