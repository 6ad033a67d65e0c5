package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.menu.PaymentSuccessContent as PaymentSuccessScreen

/**
 * Renders PaymentSuccessScreen regardless of the NavBackStackEntry entry it receives.
 */
val MenuContent: @Composable (NavBackStackEntry) -> Unit = {
    PaymentSuccessScreen()
}
