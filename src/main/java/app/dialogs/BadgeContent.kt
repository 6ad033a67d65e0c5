package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.badge2.ComingSoonScreen

/**
 * ComingSoonScreen takes no arguments, so NavBackStackEntry is never read here.
 */
val BadgeContent: @Composable (NavBackStackEntry) -> Unit = {
    ComingSoonScreen()
}
