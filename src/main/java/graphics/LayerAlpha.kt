package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** [modifier] drawn in its own layer at [alpha] opacity, clipped to its bounds when [clip] is set. */
fun withLayerAlpha(modifier: Modifier, alpha: Float, clip: Boolean): Modifier =
    modifier.graphicsLayer(alpha = alpha, clip = clip)
