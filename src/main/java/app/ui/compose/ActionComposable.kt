/*
 * Wraps a SearchBar call in a class whose invoke renders it with the stored text state and both
 * callbacks.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.ui.state3.UiText

class ActionComposable(
    private val state: UiText,
    private val onDismiss: () -> Unit,
    private val onValueChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        SearchBar(state, onDismiss, onValueChange)
    }
}
