/*
 * Draws a fixed-size circular progress indicator on a Canvas: a full track circle in the theme's
 * track colour, with an arc in the given colour on top that starts at the top and sweeps clockwise
 * in proportion to the fraction returned by percentage.
 */
package app.ui.components2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * percentage is a lambda called only inside the draw block, so any state it reads is tracked while
 * drawing; a return of 0.25 sweeps 90°, from twelve to three o'clock.
 */
@Composable
fun ProgressRing(color: Color, percentage: () -> Float) {
    val radius = 130.dp
    val strokewidth = 8.dp
    // The draw calls take pixels, so both dp sizes are converted with the current density.
    val drawRadius = with(LocalDensity.current) { radius.toPx() }
    val drawStroke = with(LocalDensity.current) { strokewidth.toPx() }
    // Insetting the arc's 260px-wide box by half the stroke (4dp) puts its centre at 134dp,
    // matching the track circle.
    val drawOffset = drawStroke / 2

    // The side is 2 × 130 + 8 = 268dp, so a stroke centred on the 130dp radius reaches exactly the
    // edge.
    Canvas(
        modifier = Modifier.size(radius * 2 + strokewidth)
    ) {
        // With no center given, the circle is centred in the canvas at 134dp.
        drawCircle(
            color = ColorTokens.progressTrack,
            radius = drawRadius,
            style = Stroke(
                width = drawStroke
            )
        )
        // Progress arc, clockwise from the top
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = percentage() * 360f,
            useCenter = false,
            topLeft = Offset(x = drawOffset, y = drawOffset),
            size = Size(
                width = 2 * drawRadius,
                height = 2 * drawRadius,
            ),
            style = Stroke(
                width = drawStroke,
                cap = StrokeCap.Round
            )
        )
    }
}
