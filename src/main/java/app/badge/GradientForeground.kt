package app.badge

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Paints [brush] over the content's own pixels only (text in a gradient). The layer's alpha just
 * under 1 makes the content draw offscreen, so SrcAtop sees the content alone.
 */
fun Modifier.gradientForeground(brush: Brush): Modifier =
    graphicsLayer(alpha = 0.99f).drawWithCache(DrawWithCacheLambda(brush))
