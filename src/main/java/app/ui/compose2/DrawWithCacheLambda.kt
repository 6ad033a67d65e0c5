/*
 * Adapts a Brush to a CacheDrawScope callback: invoke returns onDrawWithContent built from
 * app.badge.DrawOverlayLambda holding that brush.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.draw.CacheDrawScope
import app.badge.DrawOverlayLambda as PainterDrawLambda

class DrawWithCacheLambda(path: Brush) : Function1<CacheDrawScope, Any> {
    private val shape: Brush = path

    override fun invoke(drawWithCacheModifier: CacheDrawScope): Any {
        return drawWithCacheModifier.onDrawWithContent(PainterDrawLambda(shape))
    }
}
