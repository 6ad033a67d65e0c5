package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import phone.UpdateProfileScreen

/**
 * Entry is ignored; UpdateProfileScreen takes no values from the route.
 */
internal val CloseHandler: @Composable (NavBackStackEntry) -> Unit = {
    UpdateProfileScreen()
}
