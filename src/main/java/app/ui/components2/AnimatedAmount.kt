/*
 * Shows an amount on one centred line between optional prefix and suffix slots, shrinking its font
 * until it fits. The row stores its measured size in state, and the next composition turns that
 * width, less a fixed 70dp, into a pixel budget. The amount's plain text is then measured with
 * ParagraphIntrinsics at 90% of the previous size on each pass, until its max intrinsic width
 * fits. The final size styles the displayed Text.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.ui.theme.amountStyle

@Composable
fun AnimatedAmount(
    amount: AnnotatedString,
    prefix: @Composable () -> Unit = {},
    suffix: @Composable () -> Unit = {}
) {
    val density = LocalDensity.current
    // Stays IntSize.Zero until the first layout pass reports the row's size, so the first
    // composition does no shrinking.
    var blankSpaceSize by remember { mutableStateOf(IntSize.Zero) }
    val blankSpaceWidth = with(density) { blankSpaceSize.width.toDp() }
    // Pixel budget for the amount. It is 0 before measurement and negative when the row is
    // narrower than 70dp, and either case skips the shrink loop.
    val textSize =
        with(density) { if (blankSpaceSize == IntSize.Zero) 0f else (blankSpaceWidth - 70.dp).toPx() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { blankSpaceSize = it },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        var fontSize = MaterialTheme.typography.amountStyle.fontSize
        // Measures only amount.text, so the span styles of the annotated string play no part in
        // the fit. It reads the current fontSize on every call.
        val paragraph: @Composable () -> ParagraphIntrinsics = {
            ParagraphIntrinsics(
                text = amount.text,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = MaterialTheme.typography.amountStyle.lineHeight
                ),
                spanStyles = emptyList(),
                placeholders = emptyList(),
                density = LocalDensity.current,
                fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
            )
        }
        // Shrink the font until the amount fits into the available width.
        var intrinsics = paragraph()
        while (textSize > 0f && intrinsics.maxIntrinsicWidth > textSize) {
            // For example, 32sp becomes 28.8sp, then 25.92sp, and so on until the measured width
            // no longer exceeds the budget.
            fontSize *= 0.9f
            intrinsics = paragraph()
        }
        prefix()
        // One line capped at the full row width; the prefix and suffix widths are not part of the
        // measured budget.
        Text(
            text = amount,
            modifier = Modifier.widthIn(max = blankSpaceWidth),
            maxLines = 1,
            style = MaterialTheme.typography.amountStyle.copy(
                fontSize = fontSize,
                lineHeight = TextUnit.Unspecified
            ),
        )
        suffix()
    }
}
