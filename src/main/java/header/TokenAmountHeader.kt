package header

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose2.ColorTokens
import sizing.HeaderSize

/** A token amount shown large and centred, in the text size [size] gives. */
@Composable
fun TokenAmountHeader(amount: String, size: HeaderSize) {
    Text(
        text = amount,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary, fontSize = size.fontSize),
    )
}
