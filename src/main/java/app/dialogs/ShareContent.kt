package app.dialogs

import androidx.compose.runtime.Composable
import app.payment.ui.showDisabledModalScreen
import b5.g_2

/**
 * Calls showDisabledModalScreen with no parameters; g_2 is not read.
 */
val ShareContent: @Composable (g_2) -> Unit = {
    showDisabledModalScreen()
}
