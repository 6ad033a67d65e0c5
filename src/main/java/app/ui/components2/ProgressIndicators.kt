package app.ui.components2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * Spinner circular: desenha a trilha completa e um arco de 45° que gira
 * continuamente (uma volta por segundo).
 *
 * @param modifier Modifier do Canvas.
 * @param strokeWidth Largura do traço (dp, convertida para px).
 * @param trackColor Cor da trilha de fundo (círculo completo).
 * @param color Cor do traço dinâmico.
 */
@Composable
fun drawArcSpinner(
    modifier: Modifier,
    strokeWidth: Dp,
    trackColor: Color,
    color: Color,
) {

	// The transition is remembered across recompositions, so the rotation keeps going instead of
	// restarting each time the caller recomposes.
	val transition = rememberInfiniteTransition()
	// This value is used as the arc's start angle, not its sweep. It goes from 0 to 360 once per
	// second. LinearEasing keeps the speed constant, so the jump from 360 back to 0 lands on the
	// same spot and the loop has no visible seam.
	val sweepAngle by transition
		.animateFloat(
			initialValue = 0f,
			targetValue = 360f,
			animationSpec = infiniteRepeatable(
				tween(
					durationMillis = 1000,
					easing = LinearEasing
				)
			),
		)
	// Converted here because Canvas works in pixels. Both arcs use the same width, so the moving
	// arc covers the track exactly.
	val strokePx = with(LocalDensity.current) { strokeWidth.toPx() }

	// Arcs use the full canvas size. Angles start at 3 o'clock and grow clockwise.
	Canvas(modifier = modifier) {
		// The track is drawn first so the moving arc paints over it.
		drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(
                width = strokePx
            ),
        )
        // Round caps add half the stroke width at each end, so the arc looks a little longer than
        // 45°.
        drawArc(
            color = color,
            startAngle = sweepAngle,
            sweepAngle = 45f,
            useCenter = false,
            style = Stroke(
                width = strokePx,
                cap = StrokeCap.Round
            ),
        )
    }
}

/**
 * Spinner animado e customizável na cor primária da paleta.
 *
 * Pode ter o tamanho ajustado via [size]. Quando [color] é nulo, usa
 * [ColorTokens.primary]; a trilha usa essa cor com 16% de opacidade.
 */
@Composable
fun drawPrimarySpinner(
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    strokeWidth: Dp = 6.dp,
    color: Color? = null,
) {
    val primary = ColorTokens.primary
    // The track always uses the primary color at 16% opacity, even when a custom color is given.
    drawArcSpinner(
        modifier = modifier.size(size),
        strokeWidth = strokeWidth,
        trackColor = primary.copy(alpha = 0.16f),
        color = color ?: primary,
    )
}

/**
 * Spinner animado e customizável na cor secundária da paleta.
 *
 * Pode ter o tamanho ajustado via [size]. Quando [color] é nulo, usa
 * [ColorTokens.secondary]; a trilha usa essa cor com 16% de opacidade.
 */
@Composable
fun drawSecondarySpinner(
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    strokeWidth: Dp = 6.dp,
    color: Color? = null,
) {
    val secondary = ColorTokens.secondary
    drawArcSpinner(
        modifier = modifier.size(size),
        strokeWidth = strokeWidth,
        trackColor = secondary.copy(alpha = 0.16f),
        color = color ?: secondary,
    )
}
