/*
 * Both shapes are centered on the content's bottom-right corner, and the text layout arrives
 * already measured by DrawWithCacheLambda.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/** Draws the content, then a badge with the count when it is positive, else a small dot. */
@OptIn(ExperimentalTextApi::class)
class DrawTextLambda(private val count: Int, private val layoutResult: TextLayoutResult) :
  (ContentDrawScope) -> Unit {

  override fun invoke(scope: ContentDrawScope) {
    with(scope) {
      drawContent()
      // Zero or negative counts get the dot instead, and their text layout is not drawn.
      if (count > 0) {
        // The white circle is 1 dp wider than the colored one drawn over it, leaving a white
        // outline.
        drawCircle(
          color = Color.White,
          radius = 11.dp.toPx(),
          center = Offset(size.width, size.height)
        )
        drawCircle(
          color = ColorTokens.badgeBackground,
          radius = 10.dp.toPx(),
          center = Offset(size.width, size.height)
        )
        // Half the layout size is subtracted so the text centers on the corner: a 13 by 14 px
        // layout on a 100 by 40 px box starts at (94, 33), as 13 / 2 is integer 6.
        drawText(
          textLayoutResult = layoutResult,
          topLeft = Offset(
            size.width - layoutResult.size.width / 2,
            size.height - layoutResult.size.height / 2
          )
        )
      } else {
        drawCircle(
          color = Color.White,
          radius = 4.dp.toPx(),
          center = Offset(size.width, size.height)
        )
        drawCircle(
          color = ColorTokens.dotBackground,
          radius = 3.5.dp.toPx(),
          center = Offset(size.width, size.height)
        )
      }
    }
  }
}
