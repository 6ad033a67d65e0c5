package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.payment.ui3.recipientSelectionScreen

/**
 * The NavBackStackEntry value is unused; recipientSelectionScreen is called without arguments.
 */
val FieldContent: @Composable (NavBackStackEntry) -> Unit = {
    recipientSelectionScreen()
}
