package app.dialogs

import airdrop.Screen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Entry is ignored; the imported airdrop Screen gets no arguments.
 */
internal val NetworkSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    Screen()
}
