package app.ui.compose2

import androidx.compose.runtime.MutableState
import s1.z_2

class SetStateLambda(private val state: MutableState<Boolean>) : Function1<z_2, Unit> {

    override fun invoke(it: z_2) {
        // Each event overwrites state without comparing to the previous value.
        state.setValue(it.a())
    }
}
