package app.migration.ui

import ec.j_2

/**
 * Moves pagerState to targetPage, with 0.0f as the offset.
 */
suspend fun scrollToPageSuspend(pagerState: j_2, targetPage: Int) {
    val saver = j_2.h
    pagerState.k(targetPage, 0.0f)
}
