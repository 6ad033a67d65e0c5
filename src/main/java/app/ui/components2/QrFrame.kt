package app.ui.components2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * Viewfinder corners around a QR code: an L-shaped bracket in each corner of the available space,
 * each arm a fifth of the shorter side long.
 */
@Composable
fun QrFrame(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier.fillMaxSize()) {
        val stroke = 4.dp.toPx()
        // Inset by half the stroke so the round caps stay inside the bounds.
        val inset = stroke / 2
        val arm = minOf(size.width, size.height) / 5
        val left = inset
        val top = inset
        val right = size.width - inset
        val bottom = size.height - inset
        val color = ColorTokens.textPrimary
        listOf(
            Offset(left, top) to Offset(1f, 1f),
            Offset(right, top) to Offset(-1f, 1f),
            Offset(left, bottom) to Offset(1f, -1f),
            Offset(right, bottom) to Offset(-1f, -1f),
        ).forEach { (corner, direction) ->
            drawLine(color, corner, Offset(corner.x + direction.x * arm, corner.y), stroke, StrokeCap.Round)
            drawLine(color, corner, Offset(corner.x, corner.y + direction.y * arm), stroke, StrokeCap.Round)
        }
    }
}
