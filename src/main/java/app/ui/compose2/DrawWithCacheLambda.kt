package app.ui.compose2

import androidx.compose.ui.graphics.Brush
import r1.b_2

/**
 * Each invoke wraps the same stored shape in a new PainterDrawLambda.
 */
class DrawWithCacheLambda(path: Brush) : Function1<b_2, Any> {
    private val shape: o_2 = path

    override fun invoke(drawWithCacheModifier: b_2): Any {
        return drawWithCacheModifier.b(PainterDrawLambda(shape))
    }
}
