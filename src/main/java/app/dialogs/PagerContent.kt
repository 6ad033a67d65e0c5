package app.dialogs

import androidx.compose.runtime.Composable
import app.onboarding.phone.UpdateProfileScreen
import b5.g_2

/**
 * Renders UpdateProfileScreen unconditionally; the g_2 entry goes unused.
 */
val PagerContent: @Composable (g_2) -> Unit = {
    UpdateProfileScreen()
}
