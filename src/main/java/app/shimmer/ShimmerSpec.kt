package app.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color

/**
 * How a loading placeholder shimmers: the sweep's repeating animation, the gradient [colors] laid
 * at [colorStops] (fractions 0..1 of the band) and the band's [width] in pixels.
 */
data class ShimmerSpec(
    val animationSpec: AnimationSpec<Float>,
    val colors: List<Color>,
    val colorStops: List<Float>,
    val width: Int,
)
