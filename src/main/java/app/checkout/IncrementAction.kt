/*
 * Suspends while animating the held pager to the page one after its current page.
 */
package app.checkout

import com.google.accompanist.pager.PagerState

class IncrementAction(private val counter: PagerState) {
    suspend operator fun invoke() {
        val currentCount = counter.currentPage
        counter.animateScrollToPage(currentCount + 1, 0f)
    }
}
