package app.migration.ui

import androidx.compose.runtime.MutableState
import ec.j_2
import mf0.e0_2

import aa.a_2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OnNextPageClick(private val pagerState: j_2, private val onFinished: () -> Unit, private val scope: e0_2, private val isScrolling: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val state = pagerState
        // On the last page finish, otherwise move on to the next page
        if (state.h() == state.g() - 1) {
            // isScrolling is cleared before onFinished runs.
            isScrolling.setValue(false)
            onFinished()
        } else {
            // The suspend scroll runs through scope, so invoke returns without waiting for it.
            a_2.o(scope, null, 0, { scrollToNextPageSuspend(pagerState) }, 3)
        }
    }
}
