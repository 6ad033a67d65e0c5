/*
 * Writes each received string into the held Compose MutableState, replacing its current value.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class StateUpdater(private val state: MutableState<in String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        state.value = p1
    }
}
