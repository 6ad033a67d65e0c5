/*
 * Ignores its back-stack entry and composes the imported Screen with no arguments.
 */
package app.dialogs

import app.airdrop.ui.Screen
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val NetworkSheetHandler: @Composable (NavBackStackEntry) -> Unit = {
    Screen()
}
