/*
 * Hosts snackbars from a SnackbarHostState and draws each current message through SnackbarContent,
 * using the given top padding in dp.
 */
package app.navigation2

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal class SnackbarHostContent (
    private val padding: Float
) {
    @Composable
    operator fun invoke(snackbarHostState: SnackbarHostState) {
        SnackbarHost(
            hostState = snackbarHostState, snackbar = { data ->
                SnackbarContent(padding)(data)
            }
        )
    }
}
