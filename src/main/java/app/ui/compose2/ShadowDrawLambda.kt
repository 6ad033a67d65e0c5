package app.ui.compose2

import android.graphics.Paint
import androidx.compose.ui.graphics.Paint

class ShadowDrawLambda(
    private val blurRadius: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Float,
    private val color: Int,
    private val shadowColor: Int
) : Function1<w1.f_2, Unit> {
    override fun invoke(drawBehindModifier: w1.f_2) {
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
            t1.f_2.d(drawBehindModifier.c()),
            t1.f_2.b(drawBehindModifier.c()),
            drawBehindModifier.o0(cornerRadius),
            drawBehindModifier.o0(cornerRadius),
            paintWrapper
        )
    }
}
