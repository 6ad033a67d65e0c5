package badge

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.ColorTokens

/**
 * Draws [count] in a small round badge over the top end corner of the content. Nothing is drawn
 * for a count of zero or less; counts over 99 show as "99+".
 */
fun Modifier.countBadge(textMeasurer: TextMeasurer, count: Int): Modifier = drawWithContent {
    drawContent()
    if (count <= 0) return@drawWithContent
    val label = if (count > 99) "99+" else count.toString()
    val layout = textMeasurer.measure(
        label,
        style = TextStyle(color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Medium),
    )
    val radius = maxOf(7.dp.toPx(), layout.size.width / 2f + 3.dp.toPx())
    val center = Offset(size.width, 0f)
    drawCircle(color = ColorTokens.Error, radius = radius, center = center)
    drawText(
        layout,
        topLeft = Offset(center.x - layout.size.width / 2f, center.y - layout.size.height / 2f),
    )
}
