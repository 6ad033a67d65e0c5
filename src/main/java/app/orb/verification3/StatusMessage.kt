package app.orb.verification3

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens

/**
 * One status line: the indicator for [status] (spinner, success or error mark; none when idle)
 * followed by [message].
 */
@Composable
internal fun StatusMessage(message: String, status: ProgressState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        StatusIconSingletons.statusIndicatorLambda(status)
        spacerWidth(8)
        Text(text = message, color = ColorTokens.textPrimary)
    }
}
