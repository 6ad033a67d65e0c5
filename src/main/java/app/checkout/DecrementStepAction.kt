/*
 * Suspends while animating the held pager back by one, to the page before its current one.
 */
package app.checkout

import com.google.accompanist.pager.PagerState

class DecrementStepAction(private val counter: PagerState) {
    suspend operator fun invoke() {
        val currentCount = counter.currentPage
        counter.animateScrollToPage(currentCount - 1, 0f)
    }
}
