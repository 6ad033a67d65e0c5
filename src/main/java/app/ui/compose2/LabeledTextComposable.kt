package app.ui.compose2

import androidx.compose.runtime.Composable
import p1.Alignment
import q0.Arrangement
import q0.Row
import z0.LocalTypography
import z0.Text

@Composable
fun LabeledTextComposable(text: String, theme: ThemeColors) {
    // Colour goes in through a body3 copy; unlike LabelComposable, no start padding is applied.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = LocalTypography.current.body3.copy(color = theme.accent)
        )
    }
}
