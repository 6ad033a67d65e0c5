/*
 * Draws an endless spinner: a fixed track circle in ColorTokens.loaderTrack, with a 60-degree arc
 * in the given colour circling it once every 2.5 seconds at constant speed.
 */
package app.ui.components2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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

@Composable
fun LoadingIndicator(progressColor: Color) {
    val density = LocalDensity.current
    // Despite the name this is a diameter: the circle is drawn with half of it and the arc's box
    // uses all of it, so at density 1 the ring is 130px across.
    val circleRadius = with(density) { 130.dp.toPx() }
    val strokeWidth = with(density) { 8.dp.toPx() }
    val halfStroke = strokeWidth.div(2)
    val infiniteTransition = rememberInfiniteTransition()
    // This animates the arc's start angle, not its sweep, running from 0 to 360 and then jumping
    // back to 0. Since 360 and 0 point the same way, the restart does not show.
    val sweepAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
    )
    Canvas(modifier = Modifier.size(138.dp)) {
        // With no centre given, drawCircle uses the canvas centre.
        drawCircle(
            color = ColorTokens.loaderTrack,
            radius = circleRadius / 2,
            style = Stroke(width = strokeWidth),
        )
        // Shifts the arc's box so it shares the circle's centre. At density 1: the box starts at 4,
        // and 4 + 130 / 2 = 69, half of the 138dp canvas.
        val topLeft = halfStroke
        drawArc(
            color = progressColor,
            startAngle = sweepAngle.value,
            sweepAngle = 60f,
            topLeft = Offset(topLeft, topLeft),
            size = Size(circleRadius, circleRadius),
            useCenter = false,
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )
    }
}
