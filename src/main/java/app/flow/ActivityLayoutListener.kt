/*
 * Watches the layout passes of started activities and reports each one to the ANR monitor when
 * that monitor is a LayoutTracker. The listener adds itself to an activity's decor view tree when
 * the activity starts and removes the same instance when it stops.
 */
package app.flow

import android.app.Activity
import android.view.ViewTreeObserver
import monitoring.AnrEvents
import app.lifecycle.ActivityLifecycleAdapter
import app.monitor.LayoutTracker

class ActivityLayoutListener : ActivityLifecycleAdapter(), ViewTreeObserver.OnGlobalLayoutListener {
    override fun onActivityStarted(activity: Activity) {
        val decorView = activity.window?.decorView
        val viewTreeObserver = decorView?.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onActivityStopped(activity: Activity) {
        val decorView = activity.window?.decorView
        val viewTreeObserver = decorView?.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // This will return time in ms
        System.currentTimeMillis()

        // This will return time in nanosec with max precision
        System.nanoTime()

        // Any other monitor type turns the layout pass into a no-op.
        val events = AnrEvents.monitor
        (events as? LayoutTracker)?.onLayout()
    }
}
