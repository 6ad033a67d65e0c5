package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BooleanStateSetterThree(
    private val checkedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Overwrites checkedState with event.isFocused, replacing the previous value outright.
     */
    override fun invoke(event: FocusState) {
        checkedState.value = event.isFocused
    }
}
