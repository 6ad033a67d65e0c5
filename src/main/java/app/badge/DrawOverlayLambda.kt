/*
 * Draws the node's own content and then fills its whole area with the brush, using SrcAtop so the
 * brush shows only where the content already has pixels.
 */
package app.badge

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawOverlayLambda(val overlay: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(onDrawWithContent: ContentDrawScope) {
        onDrawWithContent.apply {
            drawContent()
            drawRect(
                brush = overlay,
                blendMode = BlendMode.SrcAtop
            )
        }
    }
}
