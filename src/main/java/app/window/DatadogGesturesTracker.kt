/*
 * Installs gesture tracking on a window by replacing its callback with a GestureWindowCallback
 * that wraps the previous one and sends touches to a TouchEventDispatcher. Removal puts the
 * wrapped callback back. The listener reaches the window only through a WeakReference. A missing
 * callback is wrapped as an EmptyWindowCallback, so removal can recognise it and restore null.
 * Equality compares the providers by array content but the predicate only by its runtime class, so
 * two trackers holding different predicate instances of one class are equal.
 */
package app.window

import android.content.Context
import android.view.Window
import gestures.InteractionPredicate
import gestures.TargetAttributesProvider
import java.lang.ref.WeakReference

internal class DatadogGesturesTracker(
    private val targetAttributesProviders: Array<out TargetAttributesProvider>,
    private val interactionPredicate: InteractionPredicate
) : GesturesTracker {

    // region GesturesTracker

    // Wraps the window's callback so that its touch events are tracked.
    override fun a(context: Context, window: Window?) {
        if (window == null) return
        val previousCallback = window.callback ?: EmptyWindowCallback()
        val touchDispatcher = TouchEventDispatcher(
            context,
            GestureListener(
                WeakReference(window),
                targetAttributesProviders,
                interactionPredicate
            )
        )
        window.callback = GestureWindowCallback(
            previousCallback,
            touchDispatcher,
            interactionPredicate
        )
    }

    // Puts the window's original callback back in place.
    override fun b(context: Context, window: Window?) {
        // Nothing changes if the window is null, has no callback, or holds a callback that is not
        // a GestureWindowCallback, so a second call or a call without a prior wrap is harmless.
        val currentCallback = window?.callback ?: return
        if (currentCallback is GestureWindowCallback) {
            val previousCallback = currentCallback.delegate

            if (previousCallback !is EmptyWindowCallback) {
                window.callback = previousCallback
            } else {
                window.callback = null
            }
        }
    }

    // endregion

    // region Equality

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DatadogGesturesTracker

        if (!targetAttributesProviders.contentEquals(other.targetAttributesProviders)) return false
        if (interactionPredicate::class.java != other.interactionPredicate::class.java) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = 17
        // Each step adds 31 times the running value to itself, so the first step gives 17 + 527 +
        // the providers' hash. Hashing the predicate's class keeps this consistent with equals.
        result += 31 * result + targetAttributesProviders.contentHashCode()
        result += 31 * result + interactionPredicate::class.java.hashCode()
        return result
    }

    // endregion

    // region Object

    override fun toString(): String {
        return "DatadogGesturesTracker(" +
            "${targetAttributesProviders.joinToString()}" +
            ")"
    }

    // endregion
}
