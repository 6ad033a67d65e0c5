/*
 * Holds one shared composable lambda that shows ValidIcon, like drawerContentLambda.
 */
package app.onboarding

import androidx.compose.runtime.Composable

internal val retryLambda = @Composable { ValidIcon() }
