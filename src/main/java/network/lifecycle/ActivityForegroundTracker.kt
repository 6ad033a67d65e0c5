/*
 * Turns per-activity lifecycle callbacks into app-wide start, resume, pause and stop events for
 * one ForegroundListener. The started and resumed counters fire callbacks only when they move
 * between zero and one. The boolean flags keep a callback from repeating before its opposite has
 * happened.
 */
package network.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Counts started and resumed activities to report when the app as a whole changes state
class ActivityForegroundTracker(private val callback: ForegroundListener) :
    Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onStart()
        fun onResume()
        fun onStop()
        fun onPause()
    }

    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)

    /**
     * Both flags start true, so the first activity to start and resume fires onStart and onResume.
     */
    private val isPaused = AtomicBoolean(true)
    private val isStopped = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // getAndSet clears isStopped, so later 0→1 moves fire onStart only after onActivityStopped
        // has set it again.
        if (startedCount.incrementAndGet() == 1 && isStopped.getAndSet(false)) {
            callback.onStart()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && isPaused.getAndSet(false)) {
            callback.onResume()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !isPaused.getAndSet(true)) {
            callback.onPause()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Stop fires only when no activity is started and the app is already paused. If the paused
        // check fails, isStopped stays false and the next start fires no onStart.
        if (startedCount.decrementAndGet() == 0 && isPaused.get()) {
            callback.onStop()
            isStopped.set(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
