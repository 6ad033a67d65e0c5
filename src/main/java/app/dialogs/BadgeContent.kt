package app.dialogs

import androidx.compose.runtime.Composable
import app.badge2.ComingSoonScreen
import b5.g_2

/**
 * ComingSoonScreen takes no arguments, so g_2 is never read here.
 */
val BadgeContent: @Composable (g_2) -> Unit = {
    ComingSoonScreen()
}
