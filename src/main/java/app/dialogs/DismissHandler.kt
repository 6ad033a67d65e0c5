/*
 * Back-stack entry content that ignores the entry and composes VerificationCodeScreen with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.restore.VerificationCodeScreen

internal val DismissHandler: @Composable (NavBackStackEntry) -> Unit = {
    VerificationCodeScreen()
}
