package app.ui.compose2

import android.graphics.Paint
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShadowDrawLambda(
    private val blurRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float,
    private val color: Int,
    private val shadowColor: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(drawBehindModifier: DrawScope) {
        val frameWork = drawBehindModifier.q0().a()
        // A new paint wrapper per draw, so a shadow layer never carries over between calls.
        val paintWrapper = Paint()
        val paint: Paint = paintWrapper.a
        paint.setColor(color)
        paint.setShadowLayer(drawBehindModifier.o0(blurRadius), drawBehindModifier.o0(offsetX), drawBehindModifier.o0(offsetY), shadowColor)
        // The rounded rectangle starts at the origin; both corner radii come from cornerRadius.
        frameWork.m(
            0f,
            0f,
            drawBehindModifier.size.width,
            drawBehindModifier.size.height,
            drawBehindModifier.o0(cornerRadius),
            drawBehindModifier.o0(cornerRadius),
            paintWrapper
        )
    }
}
