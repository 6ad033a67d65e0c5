/*
 * Composable content that draws ActionButtons, passing on the two stored callbacks and the enabled
 * flag unchanged.
 */
package app.grant.ui

import ui.views.ActionButtons
import androidx.compose.runtime.Composable

internal class RetryActionLambda(
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val isEnabled: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ActionButtons(
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            isEnabled = isEnabled,
        )
    }
}
