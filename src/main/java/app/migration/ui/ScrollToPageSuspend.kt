/*
 * Moves pagerState to targetPage without animation, at page offset 0.
 */
package app.migration.ui

import com.google.accompanist.pager.PagerState

suspend fun scrollToPageSuspend(pagerState: PagerState, targetPage: Int) {
    val saver = PagerState.Saver
    pagerState.scrollToPage(targetPage, 0.0f)
}
