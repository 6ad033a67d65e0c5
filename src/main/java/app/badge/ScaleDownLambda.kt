package app.badge

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Sets the layer's alpha just below 1, which under the default compositing strategy draws the
 * layer offscreen.
 */
object ScaleDownLambda : (GraphicsLayerScope) -> Unit {
    override fun invoke(value: GraphicsLayerScope) {
        value.apply {
            alpha = 0.99f
        }
    }
}
