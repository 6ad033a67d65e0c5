package app.migration.ui

import ec.j_2

/**
 * Targets the page after h(); from page 2 it requests page 3.
 */
suspend fun scrollToNextPageSuspend(pagerState: j_2) {
    val nextPage = pagerState.h() + 1
    pagerState.e(nextPage, 0.0f)
}
