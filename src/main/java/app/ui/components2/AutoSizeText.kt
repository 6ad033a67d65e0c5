/*
 * Wraps Material Text so its font size is found by repeated layout: each layout that overflows its
 * height lowers the size held in state, which recomposes and lays out again, until the text fits
 * or the minimum is reached. Two remembered values work together: the current size and a flag that
 * gates drawing, so the oversized passes are laid out but not drawn.
 */
package app.ui.components2

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.design.FontSizeRange as SettingsSetupElementData

/**
 * Text that starts at the range's maximum font size and shrinks it step by step while
 * the text overflows its height, drawing only once a fitting size has been found.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSizeRange: SettingsSetupElementData,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Both values are keyed on the text and the range, so a new string or range restarts the
    // search from the maximum instead of from the last fitted size.
    var textSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }

    Text(
        text,
        modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = textSize.sp,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { result ->
            if (result.didOverflowHeight && !readyToDraw) {
                // Example: max 20, step 2, min 12 gives sizes 20, 18, 16, 14 on successive
                // overflowing layouts; from 14 the next value is 12, which takes the floor branch.
                val newFontSize = textSize - fontSizeRange.step.value
                // At or below the minimum the size is clamped to min and drawing is enabled even
                // if the text still overflows, which ends the search.
                if (newFontSize <= fontSizeRange.min.value) {
                    textSize = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    textSize = newFontSize
                }
            } else {
                // Reached when the layout fits or drawing is already enabled; once ready, later
                // overflowing layouts no longer shrink the text until the text or range changes.
                readyToDraw = true
            }
        },
        style = style
    )
}
