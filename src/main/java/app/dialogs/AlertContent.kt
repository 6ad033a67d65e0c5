package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.alert.BetaGrantInfoScreens.BetaGrantInfoScreen

/**
 * BetaGrantInfoScreen needs no arguments, so the NavBackStackEntry entry is ignored.
 */
val AlertContent: @Composable (NavBackStackEntry) -> Unit = {
    BetaGrantInfoScreen()
}
