package app.onboarding

import androidx.compose.runtime.Composable

/**
 * Built once and shared; shows the same PasswordScreenContent as retryLambda.
 */
internal val drawerContentLambda: @Composable () -> Unit = {
    PasswordScreenContent()
}
