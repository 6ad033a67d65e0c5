/*
 * Suspends while animating the held pager forward by one, to the page after its current one.
 */
package app.checkout

import com.google.accompanist.pager.PagerState

class IncrementStepAction(private val counter: PagerState) {
    suspend operator fun invoke() {
        val currentCount = counter.currentPage
        counter.animateScrollToPage(currentCount + 1, 0f)
    }
}
