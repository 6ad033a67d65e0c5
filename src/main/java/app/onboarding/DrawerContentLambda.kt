package app.onboarding

import androidx.compose.runtime.Composable

/**
 * Built once and shared; shows the same ValidIcon as retryLambda.
 */
internal val drawerContentLambda: @Composable () -> Unit = {
    ValidIcon()
}
