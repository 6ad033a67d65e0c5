package app.dialogs

import androidx.compose.runtime.Composable
import app.menu.PaymentSuccessScreen
import b5.g_2

/**
 * Renders PaymentSuccessScreen regardless of the g_2 entry it receives.
 */
val MenuContent: @Composable (g_2) -> Unit = {
    PaymentSuccessScreen()
}
