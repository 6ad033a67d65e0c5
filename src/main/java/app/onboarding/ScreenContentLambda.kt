/*
 * Holds one shared composable lambda that shows LoadingIndicator, like screenLambda.
 */
package app.onboarding

import androidx.compose.runtime.Composable

internal val screenContentLambda: @Composable () -> Unit = {
    LoadingIndicator()
}
