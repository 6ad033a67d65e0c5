/*
 * Draws a linear or circular progress indicator with Compose, and ProgressIndicator picks one by
 * type. The circular variant runs several infinite animations while loading, one per remembered
 * state, and the Canvas reads those states to place a rotating arc whose length grows and shrinks.
 * When loading stops, the sweep animates to a full ring, and a checkmark icon appears once the
 * sweep reaches exactly 360. The linear variant draws a track line and then a filled line over it.
 * Both circular Canvases and the top-level drawArc helper use a round-capped stroke.
 */
package app.ui.components2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.compose2.ColorTokens
import kotlin.math.abs
import kotlin.math.max

/**
 * Used only as the reference circle for converting the stroke width into an angular cap offset,
 * not to size the Canvas.
 */
private val DefaultSize = 40.dp

private val CircularEasing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

@Composable
fun CircularIndicator(
    modifier: Modifier,
    indicatorSize : Dp?,
    trackColor : Color,
    strokeWidth : Dp,
    color : Color,
    isLoading : Boolean,
    showProgress : Boolean,
    brush : Brush?,
    progress : Float
) {
    // Integer step from 0 to 5, turned into a coarse rotation of 216 degrees per step when
    // drawing.
    val rotation = remember { mutableStateOf(0) }
    val baseRotation = remember { mutableStateOf(0f) }
    val endAngle = remember { mutableStateOf(0f) }
    val startAngle = remember { mutableStateOf(0f) }
    val sweepAngle = remember { mutableStateOf(0f) }
    // Stretches every indeterminate timing, for example 1332 * 4 = 5328 ms per arc cycle and 6660
    // * 4 = 26640 ms per rotation cycle.
    val durationScale = 4f
    //Animate the rotation while the progress is indeterminate
    if(!showProgress){
        if(isLoading){
            // Keyed on Unit, so the effect starts once when this branch enters composition and is
            // cancelled when isLoading or showProgress flips and the branch leaves.
            LaunchedEffect(Unit) {
                animate(
                    typeConverter = Int.VectorConverter,
                    initialValue = 0,
                    targetValue = 5,
                    animationSpec = infiniteRepeatable(
                        animation = tween((6660 * durationScale).toInt(), easing = LinearEasing)
                    )
                ){value,_ ->
                    rotation.value = value
                }
            }
        }
        if(isLoading){
            LaunchedEffect(Unit) {
                animate(
                    initialValue = 0f,
                    targetValue = 286f,
                    animationSpec = infiniteRepeatable(
                        animation = tween((1332 * durationScale).toInt(), easing = LinearEasing)
                    )
                ){value,_ ->
                    baseRotation.value = value
                }
            }
        }
        // The end edge reaches 290 at 666 ms and then holds there until the 5328 ms cycle ends, so
        // the arc grows early in each cycle.
        if(isLoading){
            LaunchedEffect(Unit) {
                animate(
                    initialValue = 0f,
                    targetValue = 290f,
                    animationSpec = infiniteRepeatable(
                        animation = keyframes {
                            durationMillis = (1332 * durationScale).toInt()
                            0f at 0 with CircularEasing
                            290f at 666
                        }
                    )
                ){value,_ ->
                    endAngle.value = value
                }
            }
        }
        // The start edge holds at 0 until 666 ms and then climbs to 290 by the cycle end, so the
        // arc shrinks back in the rest of the cycle.
        if(isLoading){
            LaunchedEffect(Unit) {
                animate(
                    initialValue = 0f,
                    targetValue = 290f,
                    animationSpec = infiniteRepeatable(
                        animation = keyframes {
                            durationMillis = (1332 * durationScale).toInt()
                            0f at 666 with CircularEasing
                            290f at durationMillis
                        }
                    )
                ){value,_ ->
                    startAngle.value = value
                }
            }
        }
        if(isLoading){
            // Written during composition from the two edge animations; at 666 ms it is |290 - 0| =
            // 290, and at the cycle end it is |290 - 290| = 0.
            sweepAngle.value = abs(endAngle.value - startAngle.value)
        } else {
            //Close the circle once loading has finished
            LaunchedEffect(Unit) {
                // Sweeps once from wherever the loading arc stopped up to a full 360 degrees over
                // 1500 ms, then stays closed.
                animate(
                    initialValue = sweepAngle.value,
                    targetValue = 360f,
                    animationSpec = keyframes { durationMillis = 1500}
                ){value,_ ->
                    sweepAngle.value = value
                }
            }
        }
    }

    // Full 360-degree track drawn first, so the arc Canvas below paints over it.
    Canvas(modifier = if (indicatorSize == null) modifier.fillMaxSize(1f) else modifier.size(indicatorSize), onDraw = {
        drawArc(
            color = trackColor,
            startAngle = 270f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    })

    Canvas(modifier = if (indicatorSize == null) modifier.fillMaxSize(1f) else modifier.size(indicatorSize), onDraw = {
        if(showProgress){
            if(brush == null){
                // Determinate mode starts at 270 degrees (the top) and runs clockwise; progress
                // 0.25 gives a 90-degree sweep.
                drawArc(270f, progress * 360f, strokeWidth, color, this)
            } else {
                drawArc(
                    brush = brush,
                    startAngle = 270f,
                    sweepAngle = progress * 360f,
                    useCenter = false,
                    style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
                )
            }
        } else {
            // Multiplication and remainder bind before the addition; step 2 gives 432 % 360 = 72,
            // minus 90 = -18 degrees.
            val rotationOffset = rotation.value * 216f % 360f + -90f
            val rotatedBase = baseRotation.value + rotationOffset
            // The arc's drawn start is the sum of the step offset, the slow base spin and the
            // animated start edge.
            val arcStart = startAngle.value + rotatedBase
            //Half the stroke width expressed in degrees of the default circle, so the rounded cap starts at the arc start
            val capOffset = strokeWidth / (DefaultSize / 2) * 57.29578f / 2f
            // Clamped to 0.1 so a zero sweep at the cycle boundary still draws a visible rounded
            // dot rather than nothing.
            drawArc(arcStart + capOffset, max(sweepAngle.value, 0.1f), strokeWidth, color, this)
        }
    })

    // Exact equality holds only after the closing keyframes animation lands on its 360 target, so
    // the checkmark never shows while the arc is still growing.
    if(sweepAngle.value == 360f){
        Box(modifier = if (indicatorSize == null) modifier.fillMaxSize(1f) else modifier.size(indicatorSize)) {
            Icon(
                painter = painterResource(R.drawable.ic_checkmark),
                contentDescription = "Checkmark logo",
                modifier = Modifier.size(18.dp, 18.dp).align(Alignment.Center),
                tint = ColorTokens.CheckmarkTint
            )
        }
    }
}

@Composable
fun TwinStrokeIndicator(
    modifier: Modifier,
    indicatorSize : Dp?,
    trackColor : Color,
    strokeWidth : Dp,
    color : Color,
    progress : Float
){
    // Maps progress into a fill fraction that never drops to zero; progress 0 gives 0.1 / 1.1 ≈
    // 0.09 and progress 1 gives 1.
    val adjustedProgress = (0.1f + progress) / 1.1f
    // Without a size, the Canvas fills only the width, and both lines run along y = 0, the
    // Canvas's top edge.
    Canvas(modifier = if (indicatorSize == null) modifier.fillMaxWidth(1f) else modifier.size(indicatorSize), onDraw = {
        drawLine(
            color = trackColor,
            start = Offset.Zero,
            end = Offset(drawContext.size.width, 0f),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Round
        )
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(drawContext.size.width * adjustedProgress, 0f),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Round
        )
    })
}

/**
 * Public entry point; defaults give a linear bar, and isLoading, showProgress and brush only
 * affect the circular type.
 */
@Composable
fun ProgressIndicator(
    modifier : Modifier = Modifier,
    progress: Float = 0f,
    color: Color = ColorTokens.Indicator,
    trackColor: Color = ColorTokens.trackColor,
    strokeWidth : Dp = 10.dp,
    indicatorSize : Dp? = null,
    type : ProgressIndicatorType = ProgressIndicatorType.Linear,
    isLoading : Boolean = true,
    showProgress : Boolean = false,
    brush : Brush? = null
){
    // The children of this Box stack on top of each other, which lets the circular track, arc and
    // checkmark overlap. The caller's modifier is also passed down to them.
    Box(modifier = modifier) {
        when (type) {
            ProgressIndicatorType.Linear -> TwinStrokeIndicator(
                modifier,
                indicatorSize,
                trackColor,
                strokeWidth,
                color,
                progress
            )
            ProgressIndicatorType.Circular -> CircularIndicator(
                modifier,
                indicatorSize,
                trackColor,
                strokeWidth,
                color,
                isLoading,
                showProgress,
                brush,
                progress
            )
            else -> {}
        }
    }
}

/**
 * Named arguments inside the with block resolve to DrawScope.drawArc, not to this function, so the
 * call does not recurse; strokeWidth is converted to pixels with the scope's density.
 */
fun drawArc(
    startAngle : Float,
    sweepAngle : Float,
    strokeWidth: Dp,
    color: Color,
    drawScope: DrawScope
){
    with(drawScope) {
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}

/** The shape of a LoadingIndicator: a straight bar or a ring. */
enum class ProgressIndicatorType { Linear, Circular }
