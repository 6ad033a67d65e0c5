package app.migration.ui

import com.google.accompanist.pager.PagerState

/**
 * Targets the page after currentPage; from page 2 it requests page 3.
 */
suspend fun scrollToNextPageSuspend(pagerState: PagerState) {
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage, 0.0f)
}
