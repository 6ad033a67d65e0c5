/*
 * Advances the pager on a click. When currentPage is the last index (pageCount - 1, for example
 * page 4 of 5), it sets isScrolling to false and calls onFinished. Otherwise it launches
 * scrollToNextPageSuspend in scope, so invoke returns before the animation ends.
 */
package app.migration.ui

import com.google.accompanist.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OnNextPageClick(private val pagerState: PagerState, private val onFinished: () -> Unit, private val scope: CoroutineScope, private val isScrolling: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val state = pagerState
        // On the last page finish, otherwise move on to the next page
        if (state.currentPage == state.pageCount - 1) {
            isScrolling.value = false
            onFinished()
        } else {
            scope.launch { scrollToNextPageSuspend(pagerState) }
        }
    }
}
