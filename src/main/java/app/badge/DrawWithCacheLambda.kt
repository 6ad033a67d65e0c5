/*
 * Cache-draw block that returns an onDrawWithContent result which draws the stored brush over the
 * content through DrawOverlayLambda.
 */
package app.badge

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush

class DrawWithCacheLambda(overlay: Brush) : (CacheDrawScope) -> DrawResult {
    val overlay: Brush = overlay

    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        return drawWithCache.onDrawWithContent(DrawOverlayLambda(overlay = overlay))
    }
}
