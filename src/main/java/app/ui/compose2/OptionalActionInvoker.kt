/*
 * Keyboard action that hides the software keyboard when it is triggered.
 */
package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

private class OptionalActionInvoker(
    private val onDismiss: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // With no controller given, the action does nothing.
        onDismiss?.hide()
    }
}
