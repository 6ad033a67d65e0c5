package app.ui.compose2

import androidx.compose.runtime.Composable
import e3.dp
import p1.Modifier
import wg.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

/**
 * Pads 4dp at the start edge and uses body3, tinted with theme.accent.
 */
@Composable
fun LabelComposable(theme: ThemeColors, text: String) {
    Text(
        modifier = Modifier.padding(start = 4.dp),
        text = text,
        color = theme.accent,
        style = MaterialTheme.typography.body3
    )
}
