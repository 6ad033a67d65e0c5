package app.ui.compose2

import e1.n1_2
import s1.z_2

class SetStateLambda(private val state: n1_2<Boolean>) : Function1<z_2, Unit> {

    override fun invoke(it: z_2) {
        // Each event overwrites state without comparing to the previous value.
        state.setValue(it.a())
    }
}
