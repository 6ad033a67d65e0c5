/*
 * Throws if the entry has no arguments bundle; otherwise passes TOKEN_SYMBOL, or an empty string
 * when absent, to TokenOptionsScreen.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.tokenoptions.TokenOptionsScreen

internal val TokenSymbolHandler: @Composable (NavBackStackEntry) -> Unit = {
    val arguments = it.arguments!!
    TokenOptionsScreen(arguments.getString("TOKEN_SYMBOL").orEmpty())
}
