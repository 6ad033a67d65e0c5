/*
 * Turns a pointer event into a scroll delta by adding up the scroll deltas of all its changes and
 * scaling the total by a negative, density-dependent factor. The same object is also a log handler
 * that drops every record, and a supplier that loads a value from the `ConfigSource` held by the
 * injection registry. The companion holds two instances, a list of easing names, and small
 * equality and argument checks.
 */
package app.ui

import com.google.common.base.Supplier
import config.ConfigSource
import config.Injection
import geometry.Offset
import gestures.ScrollDeltaCalculator
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet
import handlers.LogHandler
import pointer.Density
import pointer.PointerEvent

class ScrollCalculator : ScrollDeltaCalculator, Supplier<Any?>, LogHandler {
    override fun calculateScrollDelta(density: Density, event: PointerEvent): Long {
        var delta = Offset.Zero
        for (change in event.changes) {
            delta += change.scrollDelta
        }
        // The summed delta is multiplied by minus 64 dp in pixels, which reverses its direction.
        // For example, where 64 dp is 128 px, a single change of (0, 1) gives (0, -128).
        return Offset.times(-density.toPx(64f), delta)
    }

    override fun handle(
        priority: Int,
        message: String,
        throwable: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: CopyOnWriteArraySet<String>,
        timestamp: Long?
    ) {
        // Discards every event.
    }

    override fun get(): Any? {
        // The cast throws ClassCastException if the registry holds something other than a
        // `ConfigSource`.
        val context = Injection.instance.registry.get() as ConfigSource
        return context.load()
    }

    companion object {
        val sharedInstance = ScrollCalculator()
        var easingNames: Array<String> = arrayOf("standard", "accelerate", "decelerate", "linear")
        val instance = ScrollCalculator()

        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // Identity is tested first, so two nulls are equal. A null is never equal to a
            // non-null value.
            return a === b || (a != null && a == b)
        }

        fun requireNonNull(any: Any?, name: String) {
            if (any == null) {
                throw NullPointerException(name)
            }
        }

        fun requirePositive(value: Int, name: String) {
            // Zero fails as well as negatives, and the failure is thrown as
            // IllegalArgumentException.
            require(value > 0) { "$name > 0 required but it was $value" }
        }
    }
}
