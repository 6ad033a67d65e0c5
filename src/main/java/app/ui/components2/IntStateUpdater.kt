/*
 * Acts as a text-layout callback that writes the measured text height, in pixels, into a shared
 * Int state.
 */
package app.ui.components2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class IntStateUpdater(private val state: MutableState<Int>) : (TextLayoutResult) -> Unit {
    override fun invoke(p1: TextLayoutResult) {
        state.value = p1.size.height
    }
}
