/*
 * Builds a draw lambda that strokes an outline-coloured rounded rectangle the size of the scope's
 * max constraints.
 */
package app.ui.components2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * The top edge sits at minus maxHeight, so the rectangle lies wholly above the draw origin. With
 * maxHeight 100dp it spans y from -100dp to 0.
 */
fun DrawShadow(scope: BoxWithConstraintsScope, strokeWidth: Dp, cornerRadius: Float): DrawScope.() -> Unit = {
    drawRoundRect(
        color = ColorTokens.outline,
        topLeft = Offset(0.dp.toPx(), -scope.maxHeight.toPx()),
        size = Size(scope.maxWidth.toPx(), scope.maxHeight.toPx()),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius),
        style = Stroke(width = strokeWidth.toPx()),
    )
}
