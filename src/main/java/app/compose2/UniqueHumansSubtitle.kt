package app.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.compose2.ColorTokens
import app.ui.theme.metricLabel

/** The caption under the unique-humans counter, in capitals (as in [uniqueHumansContent]). */
@Composable
fun uniqueHumansSubtitle(text: String) {
    Text(
        text = text.uppercase(),
        style = MaterialTheme.typography.metricLabel.copy(color = ColorTokens.TextSecondary)
    )
}
