package app.signature3

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class BoundsHitTest(bounds: MutableState<IntSize>) : (MotionEvent) -> Boolean {
    val bounds = bounds

    override operator fun invoke(event: MotionEvent): Boolean {
        // The width sits in the upper 32 bits of the packed size; the height is only read when x is inside.
        val width = bounds.value.width.toFloat()
        // Both ranges include their ends, so touches on the right or bottom edge hit.
        return event.x in 0f..width && event.y in 0f..bounds.value.height.toFloat()
    }
}
