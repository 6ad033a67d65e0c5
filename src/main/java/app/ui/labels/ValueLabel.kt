/*
 * Draws one text value in the Material title-medium style, switched to the Sora font and primary
 * text colour, with caller-supplied slots on either side.
 */
package app.ui.labels

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.compose2.ColorTokens
import app.ui.compose2.soraFontFamily

/** A value in the list's value style, between what [leadingContent] and [trailingContent] draw. */
@Composable
fun ValueLabel(
    text: String,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // Slot content sits inline beside the text and is centred vertically with it; empty lambdas
    // leave only the text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        Text(
            text,
            style = MaterialTheme.typography.titleMedium.copy(fontFamily = soraFontFamily, color = ColorTokens.textPrimary),
        )
        trailingContent()
    }
}
