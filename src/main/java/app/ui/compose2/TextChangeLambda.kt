/*
 * Stores incoming text into state before forwarding it to onValueChange; a non-String argument
 * throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState

class TextChangeLambda(
    private val state: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(text: Any) {
        state.value = text as String
        onValueChange(text)
    }
}
