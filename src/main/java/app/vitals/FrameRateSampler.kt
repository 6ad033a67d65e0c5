/*
 * Measures frame rate from the gap between consecutive Choreographer callbacks and re-posts itself
 * while keepRunning is true. The first doFrame only stores a timestamp, and a caller must post the
 * first callback.
 */
package app.vitals

import android.view.Choreographer
import java.util.concurrent.TimeUnit

class FrameRateSampler(
    observer: VitalSink,
    val keepRunning: () -> Boolean
) : Choreographer.FrameCallback {
    companion object {
        private val NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1).toDouble()
        private val VALID_FPS_RANGE = 1.0..250.0
    }

    val observer: VitalObserver = observer
    var lastFrameTimeNanos: Long = 0

    override fun doFrame(frameTimeNanos: Long) {
        if (lastFrameTimeNanos != 0L) {
            val deltaNanos = frameTimeNanos - lastFrameTimeNanos
            // Equal or backward timestamps would give an infinite or negative rate.
            if (deltaNanos > 0) {
                // Example: frames 16,666,667 ns apart give 1e9 / 16,666,667 ≈ 60.0 fps.
                val currentFrameRate = NANOS_PER_SECOND / deltaNanos
                // A gap longer than one second gives under 1 fps and is dropped.
                if (currentFrameRate in VALID_FPS_RANGE) {
                    observer.onNewSample(currentFrameRate)
                }
            }
        }
        lastFrameTimeNanos = frameTimeNanos

        if (keepRunning()) {
            // Continue listening for frames.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}
