/*
 * Builds the badge drawing for a count: the count's text is measured when the draw cache is built
 * and handed to DrawTextLambda for drawing.
 */
package app.ui2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.rubikFontFamily as defaultFontFamily

@OptIn(ExperimentalTextApi::class)
class DrawWithCacheLambda(private val textMeasurer: TextMeasurer, private val count: Int) :
  (CacheDrawScope) -> DrawResult {
  override fun invoke(drawScope: CacheDrawScope): DrawResult {
    // Measures the count's decimal string, so 120 lays out three glyphs in 10 sp white text.
    val layoutResult = textMeasurer.measure(
      text = AnnotatedString(count.toString()),
      style = TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight(500),
        fontFamily = defaultFontFamily,
        lineHeight = 12.sp
      )
    )
    // Only the returned draw lambda reruns on redraws; the measured layout is reused until the
    // cache is rebuilt.
    return drawScope.onDrawWithContent(DrawTextLambda(count, layoutResult))
  }
}
