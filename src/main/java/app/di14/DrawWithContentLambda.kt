/*
 * Tints whatever a composable draws with a horizontal GradientStart-to-GradientEnd gradient, meant
 * as a drawWithContent block.
 */
package app.di14

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import theme.AppColors

object DrawWithContentLambda : Function1<ContentDrawScope, Unit> {
  override operator fun invoke(`$this$drawWithContent`: ContentDrawScope) {
    val colors = listOf(AppColors.GradientStart, AppColors.GradientEnd)
    // Content must be drawn first, because SrcAtop keeps the gradient only over pixels that
    // already exist.
    `$this$drawWithContent`.drawContent()
    `$this$drawWithContent`.drawRect(brush = Brush.horizontalGradient(colors), blendMode = BlendMode.SrcAtop)
  }
}
