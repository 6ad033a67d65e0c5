/*
 * Builds a draw lambda that fills a pie wedge for a progress fraction, starting at 12 o'clock and
 * sweeping clockwise.
 */
package app.ui.components2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

fun ProgressArcDrawer(color: Color, progress: State<Float>, radius: Float): DrawScope.() -> Unit {
    return {
        // Read at draw time, not when the lambda is built; a value of 0.25 gives a 90° wedge.
        val sweep = progress.value * 360
        drawArc(
            color = color,
            startAngle = 270f,
            sweepAngle = sweep,
            useCenter = true,
            size = Size(radius * 2, radius * 2)
        )
    }
}
