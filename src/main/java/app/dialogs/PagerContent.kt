package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.phone.UpdateProfileScreen

/**
 * Renders UpdateProfileScreen unconditionally; the NavBackStackEntry entry goes unused.
 */
val PagerContent: @Composable (NavBackStackEntry) -> Unit = {
    UpdateProfileScreen()
}
