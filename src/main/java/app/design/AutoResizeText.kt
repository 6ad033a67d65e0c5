package app.design

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.components2.AutoSizeText

/** One or more lines of [text] at the largest size of [fontSizeRange] that fits. */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    AutoSizeText(text = text, fontSizeRange = fontSizeRange, modifier = modifier, maxLines = maxLines, style = style)
}
