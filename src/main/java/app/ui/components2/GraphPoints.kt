/*
 * Draws an animated line-and-fill chart of GraphPoint values on a Compose Canvas, placing each
 * point horizontally by its share of the total date span and vertically between padded minimum and
 * maximum values. Two Animatables restart whenever a new list arrives: one moves the color stops
 * of the stroked line, the other raises the top alpha of the single-color fill. Press and
 * horizontal-drag gestures write a shared touch x. While a drag is active, each draw snaps a
 * dashed marker and dot to the nearest point and reports that point through onPointSelect when its
 * index changes; drag end clears the selection through onPointDeselect.
 */
package app.ui.components2

import android.graphics.PathMeasure
import android.graphics.PointF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import java.math.BigDecimal
import kotlin.math.abs

@Composable
fun drawGraph(
    modifier: Modifier,
    graphPoints: List<GraphPoint>,
    color: Color,
    secondaryColor: Color = color,
    markerColor: Color,
    strokeWidth: Float = 3f,
    bottomInset: Float = 0f,
    onPointSelect: (GraphPoint) -> Unit,
    onPointDeselect: () -> Unit,
    smooth: Boolean = false,
) {
    if (graphPoints.isNotEmpty()) {
        // Index last passed to onPointSelect. onDragEnd sets it to -1, so the next drag reports
        // whichever index it lands on.
        var previousSelectedPoint by remember { mutableStateOf(0) }
        var isDragging by remember { mutableStateOf(false) }
        // Canvas x in pixels. A press sets it to the absolute touch x, and drag deltas are then
        // added to it.
        var touchPoint by remember { mutableStateOf(0f) }

        // Keyed on graphPoints, so a new list creates a fresh Animatable at 0 and relaunches the
        // one-second linear ramp to 1. Its value becomes fillScale, the moving stop of the line
        // gradient.
        val fillAnimation = remember(graphPoints) { Animatable(0f) }.also { animatable ->
            LaunchedEffect(graphPoints) {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = keyframes {
                        durationMillis = 1000
                        0f at 0
                        1f at 1000
                    },
                )
            }
        }
        // Ramps from 0 to 0.3 over one second. It is used only as the top alpha of the
        // single-color fill, so that fill fades in to at most 30% opacity.
        val scaleAnimation = remember(graphPoints) { Animatable(0f) }.also { animatable ->
            LaunchedEffect(graphPoints) {
                animatable.animateTo(
                    targetValue = 0.3f,
                    animationSpec = keyframes {
                        durationMillis = 1000
                        0f at 0
                        0.3f at 1000
                    },
                )
            }
        }

        val dragHandlerModifier = modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        touchPoint = it.x
                    },
                )
            }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragEnd = {
                        isDragging = false
                        previousSelectedPoint = -1
                        onPointDeselect()
                    },
                ) { _, dragAmount ->
                    isDragging = true
                    // Because the press already stored the start x, adding each horizontal delta
                    // keeps touchPoint on the finger's current x.
                    touchPoint += dragAmount
                }
            }

        Canvas(modifier = dragHandlerModifier) {
            val width = size.width
            val height = size.height
            // The isNotEmpty check above guarantees that index 0 exists for seeding the minimum
            // and maximum.
            var minPrice = graphPoints[0].value
            var minTimestamp = graphPoints[0].date
            var maxPrice = graphPoints[0].value
            var maxTimestamp = graphPoints[0].date
            var dateSum = 0L
            graphPoints.indices.forEach { index ->
                val date = if (index < graphPoints.size - 1) graphPoints[index + 1].date - graphPoints[index].date else 0L
                // The consecutive gaps telescope to last date minus first date. For example, dates
                // 100, 130 and 160 give 30 + 30 = 60.
                dateSum += date
                if (graphPoints[index].value < minPrice) {
                    minPrice = graphPoints[index].value
                }
                if (graphPoints[index].value > maxPrice) {
                    maxPrice = graphPoints[index].value
                }
                if (graphPoints[index].date < minTimestamp) {
                    minTimestamp = graphPoints[index].date
                }
                if (graphPoints[index].date > maxTimestamp) {
                    maxTimestamp = graphPoints[index].date
                }
            }
            val priceDiff = maxPrice - minPrice
            // Pads the range by 5% on each side. For example, values 90..110 become 89..111, so
            // the extremes do not touch the padded bounds.
            val offset = priceDiff * BigDecimal(0.05)
            maxPrice += offset
            minPrice -= offset
            // bottomInset is in dp and is converted here. Points are plotted only in the height
            // above it.
            val graphHeight = height - bottomInset.dp.toPx()
            // Horizontal position accumulates the time elapsed since the first point
            var currentOffset = 0.0f
            val pointList = graphPoints.mapIndexed { index, graphPoint ->
                val priceRange = maxPrice.toFloat() - minPrice.toFloat()
                // Normalizes the value to 0..1 within the padded range. A value of 100 in 89..111
                // gives 0.5. A flat series has a range of 0 and is centered at 0.5.
                val point = if (priceRange == 0f) 0.5f else ((graphPoint.value.toFloat() - minPrice.toFloat()) / priceRange)
                // Smooth mode squeezes values into 0.75..0.80 of graphHeight, and the normal mode
                // uses 0.20..0.95. A normalized 0.5 maps to 0.775 or 0.575.
                val pointHeight = if (smooth) {
                    point * 0.05f + 0.75f
                } else {
                    point * 0.75f + 0.20f
                }
                val mappedPointHeight = pointHeight * graphHeight

                if (index != 0) {
                    val offset = (graphPoint.date - graphPoints[index - 1].date).toFloat()
                    currentOffset += offset
                }
                // x is the elapsed-date fraction times the width. Dates 100, 130 and 160 on width
                // 300 give x values of 0, 150 and 300. If there is only one point, or all dates
                // are equal, every x is 0.
                val pointWidth = if (dateSum == 0L) 0f else currentOffset / dateSum * width
                // Canvas y grows downward, so the height is subtracted to put larger values
                // higher.
                PointF(
                    pointWidth,
                    graphHeight - mappedPointHeight,
                )
            }

            // Each segment uses the current point as its control point and ends at the midpoint
            // toward the next point. On the last index the "next" point is the last point itself,
            // so the curve ends exactly on it.
            val graphPath = Path().apply {
                this.moveTo(pointList.first().x, pointList.first().y)
                pointList.forEachIndexed { index, _ ->
                    pointList.getOrNull(index + 1)?.let { nextPoint ->
                        val currentPoint = pointList[index]
                        this.quadraticBezierTo(
                            currentPoint.x,
                            currentPoint.y,
                            (nextPoint.x + currentPoint.x) / 2f,
                            (nextPoint.y + currentPoint.y) / 2f,
                        )
                    } ?: pointList.last().let { lastPoint ->
                        val currentPoint = pointList[index]
                        this.quadraticBezierTo(
                            currentPoint.x,
                            currentPoint.y,
                            (lastPoint.x + currentPoint.x) / 2f,
                            (lastPoint.y + currentPoint.y) / 2f,
                        )
                    }
                }
            }

            val scale = scaleAnimation.value
            val fillScale = fillAnimation.value
            val graphColor = color
            val graphColor2 = secondaryColor
            // secondaryColor defaults to color, so only a caller-supplied different color selects
            // the gradient branch.
            val useSecondaryColor = graphColor != graphColor2

            // Closed copy of the graph line down to the bottom edge, used for the fill
            val fillPath = android.graphics.Path(graphPath.asAndroidPath()).asComposePath().apply {
                // The fill works on a copy of graphPath, so these lineTo and close calls leave the
                // stroked and measured line unchanged.
                this.lineTo(pointList[pointList.size - 1].x, height)
                this.lineTo(0f, height)
                this.close()
            }

            if (useSecondaryColor) {
                drawPath(
                    path = fillPath,
                    brush = Brush.linearGradient(listOf(graphColor, graphColor2)),
                )
                val gradient = listOf(
                    ColorTokens.highlight.copy(alpha = 0.7f),
                    ColorTokens.highlight,
                )
                // SrcAtop paints the full-canvas highlight gradient only where pixels already
                // exist, which tints the fill just drawn rather than the empty background.
                drawRect(
                    brush = Brush.horizontalGradient(gradient),
                    blendMode = BlendMode.SrcAtop,
                )
            } else {
                // The fill fades vertically from the animated alpha at the top to fully
                // transparent at the bottom of the canvas.
                val fillGradient = Brush.linearGradient(
                    listOf(
                        graphColor.copy(alpha = scale),
                        graphColor.copy(alpha = 0.0f),
                    ),
                    start = Offset.Zero,
                    end = Offset(0f, height),
                )
                drawPath(
                    path = fillPath,
                    brush = fillGradient,
                )
            }

            // The color runs from graphColor to graphColor2 at fillScale, then turns transparent
            // 0.01 later. As fillScale grows from 0 to 1, the stops move along the gradient.
            val lineGradient = arrayOf(
                0.0f to graphColor,
                fillScale to graphColor2,
                fillScale + 0.01f to graphColor2.copy(alpha = 0f),
            )

            drawPath(
                path = graphPath,
                brush = Brush.linearGradient(
                    *lineGradient,
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                ),
                style = Stroke(
                    width = strokeWidth.dp.toPx(),
                ),
            )

            if (isDragging) {
                // Maps the touch to the index of the point whose x is nearest to it.
                val selectedPoint = pointList.indices.minByOrNull { abs(pointList[it].x - touchPoint) } ?: 0
                val point = pointList.getOrNull(selectedPoint)
                // If no point is found, the marker falls back to x 0.
                val x = point?.x ?: 0f

                val path = graphPath.asAndroidPath()
                val pos = floatArrayOf(0f, 0f)
                val measure = PathMeasure(
                    path,
                    false,
                )
                val measureSize = 20

                // Binary search along the path for the position whose x matches the selected point
                var lowFraction = 0f
                var highFraction = 1f

                // Twenty halvings narrow the fraction of path length where the path's x reaches
                // the selected x. This relies on x increasing with distance along the path. pos
                // keeps the position of the last guess.
                repeat(measureSize) {
                    val guess = (lowFraction + highFraction) * 0.5f
                    measure.getPosTan(
                        measure.length * guess,
                        pos,
                        null,
                    )
                    if (pos[0] < x) lowFraction = guess else highFraction = guess
                }
                // The y of the curve at that x is used, not the point's own y, so the dot sits on
                // the drawn Bezier.
                val targetY = pos[1]

                // Dashed 10 on and 10 off, from the top edge down to the bottom of the plotted
                // area.
                drawLine(
                    color = markerColor,
                    start = Offset(x, 0f),
                    end = Offset(x, height - bottomInset.dp.toPx()),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10.0f, 10.0f), 0f),
                )

                // A larger highlight circle is drawn first, so the 6dp marker dot appears on top
                // of a ring.
                drawCircle(
                    color = ColorTokens.highlight,
                    radius = 10f.dp.toPx(),
                    center = Offset(x, targetY),
                )

                drawCircle(
                    color = markerColor,
                    radius = 6f.dp.toPx(),
                    center = Offset(x, targetY),
                )

                // Draws can repeat for the same touch, so the callback fires only when the nearest
                // index changes.
                if (selectedPoint != previousSelectedPoint) {
                    graphPoints.getOrNull(selectedPoint)?.let {
                        onPointSelect(it)
                    }
                    previousSelectedPoint = selectedPoint
                }
            }
        }
    }
}
