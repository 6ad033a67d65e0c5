/*
 * Navigation destination entry point that draws the swap token disabled modal and reads no route
 * arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.priretia.SwapTokenDisabledModalWithViewModel

object SwapTokenDisabledAction {
    @Composable
    operator fun invoke(p1: NavBackStackEntry) {
        SwapTokenDisabledModalWithViewModel()
    }

}
