package app.ui.compose2

import androidx.compose.runtime.MutableState
import s1.z_2

private class BooleanStateSetterThree(
    private val checkedState: MutableState<Boolean>,
) : (z_2) -> Unit {
    /**
     * Overwrites checkedState with event.a(), replacing the previous value outright.
     */
    override fun invoke(event: z_2) {
        checkedState.value = event.a()
    }
}
