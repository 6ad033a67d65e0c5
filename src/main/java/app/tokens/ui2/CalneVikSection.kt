/*
 * Renders a token's market statistics as a full-width column inset 24dp on each side. A title in
 * the secondary text colour comes first. Then each item of the CalneVik gets a row with its icon
 * and label grouped at the start and its value at the end. All colours come from ColorTokens
 * except the icons, which take the CalneVik's own color.
 */
package app.tokens.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyText
import app.ui.compose2.sectionSubtitle
import ui.viewstate.CalneVik

/**
 * A token's market statistics: the section title, then one row per item with its icon (tinted in
 * the token's colour) and label on the left and its value on the right.
 */
@Composable
fun CalneVikSection(calneVik: CalneVik) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Text(
            text = calneVik.title,
            style = MaterialTheme.typography.sectionSubtitle().copy(color = ColorTokens.textSecondary),
        )
        // An empty item list leaves only the title, with nothing after it.
        for (item in calneVik.items) {
            // The spacer comes before each row, so rows sit 16dp below the title and each other,
            // with no space after the last row.
            VerticalSpacer(16.dp)
            // SpaceBetween keeps the icon-and-label group at the start and the value at the end,
            // whatever the label's width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With a null contentDescription the icon has no spoken text of its own, so
                    // screen readers read only the label and value. The tint replaces the
                    // drawable's colours with the token's.
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = calneVik.color,
                    )
                    HorizontalSpacer(8.dp)
                    Text(
                        text = item.label,
                        style = MaterialTheme.typography.bodyText.copy(color = ColorTokens.textSecondary),
                    )
                }
                // The value uses the primary text colour, which sets it apart from the
                // secondary-coloured label beside it.
                Text(
                    text = item.value,
                    style = MaterialTheme.typography.bodyText.copy(color = ColorTokens.textPrimary),
                )
            }
        }
    }
}
