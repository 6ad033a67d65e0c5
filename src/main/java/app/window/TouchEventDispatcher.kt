/*
 * Sends each motion event to a gesture detector. On ACTION_UP it reads the state the
 * GestureListener built during the gesture, such as action type, target and touch-down point, and
 * reports it through GlobalRumMonitor.stopAction.
 */
package app.window

import android.content.Context
import android.view.MotionEvent
import com.datadog.android.rum.GlobalRumMonitor
import ui.views.DefaultGesturesDetector
import views.ViewUtils
import kotlin.math.abs

/**
 * Dispatches touch events to the [DefaultGesturesDetector].
 *
 * When an [MotionEvent.ACTION_UP] event occurs, it finishes the gesture tracked by the [GestureListener]:
 * the target's class name, resource id, swipe direction and provider attributes are collected,
 * and the listener's gesture state is reset.
 */
internal class TouchEventDispatcher(
    context: Context,
    gestureListener: GestureListener
) {

    private val defaultGesturesDetector = DefaultGesturesDetector(context, gestureListener)
    private val gestureListener = gestureListener

    fun handleMotionEvent(event: MotionEvent) {
        // The event reaches the detector before the ACTION_UP check, so anything the listener
        // records from it is in place when its fields are read below.
        defaultGesturesDetector.impl.detector.onTouchEvent(event)

        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val decorView = gestureListener.windowReference.get()?.decorView
            val actionType = gestureListener.actionType
            if (actionType != null) {
                val monitor = GlobalRumMonitor.get()
                val target = gestureListener.targetReference.get()
                // If the window or the target view has been collected, no action is stopped, but
                // the reset below still runs.
                if (decorView != null && target != null) {
                    val resourceId = ViewUtils.resourceIdName(target.id)
                    val attributes = mutableMapOf<String, Any?>(
                        "action.target.classname" to
                            (target.javaClass.canonicalName ?: target.javaClass.simpleName),
                        "action.target.resource_id" to resourceId
                    )
                    val deltaX = event.x - gestureListener.touchDownX
                    val deltaY = event.y - gestureListener.touchDownY
                    // The larger axis of movement from touch-down decides. Down at (100,100) and
                    // up at (130,90) gives deltaX 30 against 10, so "right". A tie picks the
                    // vertical axis, and no movement at all reads "up".
                    attributes["action.gesture.direction"] = if (abs(deltaX) > abs(deltaY)) {
                        if (deltaX > 0f) "right" else "left"
                    } else {
                        if (deltaY > 0f) "down" else "up"
                    }
                    // Providers run in array order on one shared map, so a later provider can
                    // overwrite keys set earlier, including the classname, resource id and
                    // direction.
                    for (provider in gestureListener.attributesProviders) {
                        provider.extractAttributes(target, attributes)
                    }
                    val targetName = ViewUtils.resolveTargetName(gestureListener.interactionPredicate, target)
                    monitor.stopAction(actionType, targetName, attributes)
                }
            }
            // The reset runs on every ACTION_UP, even when nothing was reported, so this gesture's
            // target, type and coordinates do not carry into the next one.
            gestureListener.targetReference.clear()
            gestureListener.actionType = null
            gestureListener.touchDownY = 0f
            gestureListener.touchDownX = 0f
        }
    }
}
