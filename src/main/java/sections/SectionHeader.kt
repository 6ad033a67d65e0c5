/*
 * Lays out a section title in a padded, full-width row with optional dividers on either side. The
 * title keeps its natural width, and the dividers share whatever width is left over.
 */
package sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

/**
 * A section's title on one line, with a divider filling the room before it and/or after it. With
 * both dividers the title sits centered between two rules.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    hasStartDivider: Boolean = false,
    hasEndDivider: Boolean = false,
) {
    // The 24dp side padding is applied to the row, so each divider stops 24dp short of the row's
    // edges.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasStartDivider) {
            // Weight 1 gives this divider the leftover width. When the end divider is also shown,
            // each gets half, which is what centers the title.
            HorizontalDivider(Modifier.weight(1f).padding(end = 12.dp), color = ColorTokens.divider)
        }
        Text(
            text = text,
            textAlign = textAlign,
            style = MaterialTheme.typography.labelLarge.copy(color = ColorTokens.textSecondary),
        )
        if (hasEndDivider) {
            // The 12dp gap sits on the title's side of each rule.
            HorizontalDivider(Modifier.weight(1f).padding(start = 12.dp), color = ColorTokens.divider)
        }
    }
}
