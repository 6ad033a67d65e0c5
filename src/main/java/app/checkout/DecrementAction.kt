/*
 * Suspends while animating the held pager to the page one before its current page.
 */
package app.checkout

import com.google.accompanist.pager.PagerState

class DecrementAction(private val counter: PagerState) {
    suspend operator fun invoke() {
        val currentCount = counter.currentPage
        counter.animateScrollToPage(currentCount - 1, 0f)
    }
}
