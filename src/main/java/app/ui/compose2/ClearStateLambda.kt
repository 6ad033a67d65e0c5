package app.ui.compose2

import s1.h_2
import x0.r0_2

class ClearStateLambda(private val state: h_2) : Function1<r0_2, Unit> {

    override fun invoke(it: r0_2) {
        // The event argument is ignored; false is always passed to state.b.
        state.b(false)
    }
}
