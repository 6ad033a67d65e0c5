package app.ui.compose2

import androidx.compose.runtime.Composable
import p1.Alignment
import q0.Arrangement
import q0.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text

@Composable
fun LabeledTextComposable(text: String, theme: ThemeColors) {
    // Colour goes in through a body3 copy; unlike LabelComposable, no start padding is applied.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.body3.copy(color = theme.accent)
        )
    }
}
