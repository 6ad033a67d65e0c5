/*
 * Builds a composable lambda that shows PasswordVisibilityToggle. isVisible is captured once, so
 * the lambda must be rebuilt when it changes.
 */
package app.onboarding

import androidx.compose.runtime.Composable

internal fun drawerDismissLambda(isVisible: Boolean, toggleVisibility: () -> Unit): @Composable () -> Unit = {
    PasswordVisibilityToggle(isVisible = isVisible, onTogglePasswordVisibility = toggleVisibility)
}
