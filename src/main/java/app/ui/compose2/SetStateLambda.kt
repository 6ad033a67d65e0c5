/*
 * Copies the isFocused flag of each focus event into the given MutableState<Boolean>.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class SetStateLambda(private val state: MutableState<Boolean>) : Function1<FocusState, Unit> {

    override fun invoke(it: FocusState) {
        state.value = it.isFocused
    }
}
