package app.dialogs

import androidx.compose.runtime.Composable
import app.payment.ui3.recipientSelectionScreen
import b5.g_2

/**
 * The g_2 value is unused; recipientSelectionScreen is called without arguments.
 */
val FieldContent: @Composable (g_2) -> Unit = {
    recipientSelectionScreen()
}
