package app.ui.design

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import theme.AppColors

/** How a text field is laid out. */
object TextFieldStyle {
    enum class Variant {
        /** One line, the text centred vertically. */
        SingleLine,

        /** Several lines, the text starting at the top left. */
        Multiline,
    }
}

/**
 * A text field on the card surface with a rounded outline. [multiline] lets the text wrap up to
 * [maxLines] lines; [style] places the text in the field. The field keeps no text of its own: it
 * shows [text] and reports every edit to [onTextChange].
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    text: String,
    multiline: Boolean = false,
    style: TextFieldStyle.Variant = TextFieldStyle.Variant.SingleLine,
    onTextChange: (String) -> Unit,
    maxLines: Int = if (multiline) Int.MAX_VALUE else 1,
) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.CardSurface, shape)
            .border(1.dp, AppColors.Outline, shape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = if (style == TextFieldStyle.Variant.Multiline) Alignment.TopStart else Alignment.CenterStart,
    ) {
        BasicTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = !multiline,
            maxLines = if (multiline) maxLines else 1,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextPrimary),
            cursorBrush = SolidColor(AppColors.Accent),
        )
    }
}
