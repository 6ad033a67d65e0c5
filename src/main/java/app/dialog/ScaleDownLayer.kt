package app.dialog

import androidx.compose.ui.graphics.GraphicsLayerScope

// An alpha below 1 makes the canvas draw into its own offscreen layer
object ScaleDownLayer : (GraphicsLayerScope) -> Unit {
  override fun invoke(layer: GraphicsLayerScope) {
    // 0.99 is visually almost opaque but still forces the offscreen layer.
    layer.alpha = 0.99f
  }
}
