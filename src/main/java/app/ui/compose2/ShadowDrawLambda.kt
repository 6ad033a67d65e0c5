/*
 * Draws a rounded rectangle filling the whole draw area with a paint that carries a platform
 * shadow layer. Blur radius, offsets and corner radius arrive in dp and are turned into pixels by
 * the private px helper. color fills the rectangle and shadowColor tints the shadow.
 */
package app.ui.compose2

import android.graphics.Paint as FrameworkPaint
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class ShadowDrawLambda(
    private val blurRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float,
    private val color: Int,
    private val shadowColor: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(drawBehindModifier: DrawScope) {
        val frameWork = drawBehindModifier.drawContext.canvas
        val paintWrapper = Paint()
        val paint: FrameworkPaint = paintWrapper.asFrameworkPaint()
        paint.color = color
        // The shadow layer is set on the framework paint obtained from paintWrapper, and
        // drawRoundRect receives paintWrapper, so the rectangle is drawn with that shadow.
        paint.setShadowLayer(drawBehindModifier.px(blurRadius), drawBehindModifier.px(offsetX), drawBehindModifier.px(offsetY), shadowColor)
        frameWork.drawRoundRect(
            0f,
            0f,
            drawBehindModifier.size.width,
            drawBehindModifier.size.height,
            drawBehindModifier.px(cornerRadius),
            drawBehindModifier.px(cornerRadius),
            paintWrapper
        )
    }
}

/** [value] dp in pixels. */
private fun DrawScope.px(value: Float): Float = Dp(value).toPx()
