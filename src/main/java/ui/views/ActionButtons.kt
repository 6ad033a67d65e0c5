package ui.views

import androidx.compose.runtime.Composable
import app.ui.lambdas.showActionButtons

/**
 * The top bar's two round action buttons under the names the grant lambdas pass them:
 * [showActionButtons] with [onPrimary] at the start, [onSecondary] at the end, and the divider
 * while [isEnabled].
 */
@Composable
fun ActionButtons(onPrimary: () -> Unit, onSecondary: () -> Unit, isEnabled: Boolean) =
    showActionButtons(onStartClick = onPrimary, onEndClick = onSecondary, showDivider = isEnabled)
