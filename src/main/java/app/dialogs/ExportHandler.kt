/*
 * Back-stack entry content that ignores the entry and composes ChoosePasswordScreen with no
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.ChoosePasswordScreen

internal val ExportHandler: @Composable (NavBackStackEntry) -> Unit = {
    ChoosePasswordScreen()
}
