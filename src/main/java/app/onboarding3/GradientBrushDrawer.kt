/*
 * Draw callback that renders the content first and then paints a two-color onboarding gradient
 * over the whole draw area.
 */
package app.onboarding3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.compose2.Gradients

internal object GradientBrushDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(frame: ContentDrawScope) {
        with(frame) {
            // Compose swaps infinite offsets for the draw size, so the gradient runs diagonally
            // from the bottom-left to the top-right corner at any size.
            val gradient = Brush.linearGradient(
                colors = listOf(
                    Gradients.onboardingGradientStart,
                    Gradients.onboardingGradientEnd,
                ),
                start = Offset(0f, Float.POSITIVE_INFINITY),
                end = Offset(Float.POSITIVE_INFINITY, 0f),
            )

            // Content must draw before drawRect, or it would cover the gradient.
            drawContent()

            // Gradient overlay drawn on top of the content
            drawRect(gradient)
        }
    }
}
