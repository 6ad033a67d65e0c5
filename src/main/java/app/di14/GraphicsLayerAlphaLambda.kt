/*
 * Graphics layer block setting alpha to 0.99f; below one, the layer is composited offscreen,
 * isolating blend modes.
 */
package app.di14

import androidx.compose.ui.graphics.GraphicsLayerScope

object GraphicsLayerAlphaLambda : Function1<GraphicsLayerScope, Unit> {
  override fun invoke(`$this$graphicsLayer`: GraphicsLayerScope) {
    `$this$graphicsLayer`.alpha = 0.99f
  }
}
