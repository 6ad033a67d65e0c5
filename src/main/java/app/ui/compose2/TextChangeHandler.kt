/*
 * Stores each new text in textState first, then passes the same text to onValueChange.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState

private class TextChangeHandler(
    private val textState: MutableState<String>,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        textState.value = text
        onValueChange(text)
    }
}
