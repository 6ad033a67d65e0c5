/*
 * Holds one shared composable lambda that shows LoadingIndicator, like screenContentLambda.
 */
package app.onboarding

import androidx.compose.runtime.Composable

internal val screenLambda = @Composable { LoadingIndicator() }
