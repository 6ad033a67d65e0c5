/*
 * Keeps per-view loading timings in a weak map, so entries go away once their views are garbage
 * collected.
 */
package app.flow

import java.util.WeakHashMap

class ViewLoadingTracker {
    data class ViewLoadingInfo(
        var loadingStart: Long?,
        var loadingTime: Long = 0,
        var firstTimeLoading: Boolean = true,
        var finishedLoadingOnce: Boolean = false,
    )

    val loadingInfos = WeakHashMap<Any, ViewLoadingInfo>()

    /**
     * Only views already in loadingInfos are updated; from the second finish on, firstTimeLoading
     * turns false.
     */
    fun recordLoadingFinished(view: Any) {
        val info = loadingInfos[view]
        if (info != null) {
            // Elapsed nanoseconds since loadingStart, or 0 when no start was set.
            info.loadingTime = info.loadingStart?.let { System.nanoTime() - it } ?: 0
            if (info.finishedLoadingOnce) {
                info.firstTimeLoading = false
            }
            info.finishedLoadingOnce = true
        }
    }
}
