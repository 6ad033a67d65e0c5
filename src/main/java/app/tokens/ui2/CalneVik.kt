/*
 * Lays out a section padded 24dp on each side, with the title on top and, 16dp below, a row built
 * by walking calneVik.items. Each item becomes a rounded surface tile that stacks icon, label and
 * value. Tiles share the row width through weight, and 8dp gaps go only between them.
 */
package app.tokens.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.viewstate.CalneVik
import app.ui.compose2.ColorTokens
import app.ui.compose2.body2Bold
import app.ui.compose2.body2Regular
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth

/**
 * Title above a single row of equal-width stat tiles, all tinted with calneVik.color.
 */
@Composable
fun CalneVik(calneVik: CalneVik) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    ) {
        Text(
            text = calneVik.title,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary),
        )

        spacerHeight(16.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The index is used only to find the last item, so no gap follows it. weight(1f) on
            // every tile splits the width left after the gaps evenly. With three items in a 300dp
            // row, two 8dp gaps leave 284dp, so each tile is about 94.7dp wide.
            calneVik.items.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorTokens.surfaceSecondary, RoundedCornerShape(16.dp))
                        .padding(vertical = 16.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The tint comes from the section, not the item, so every icon shares one
                    // color. The content description is the same fixed text for each tile.
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = "Market Stats icon",
                        tint = calneVik.color,
                    )

                    spacerHeight(12.dp)

                    // Label and value are each held to one line with an ellipsis. Long text in a
                    // narrow tile is cut rather than wrapped.
                    Text(
                        text = item.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2Bold.copy(color = ColorTokens.textPrimary),
                    )

                    spacerHeight(2.dp)

                    Text(
                        text = item.value,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2Regular.copy(color = ColorTokens.textSecondary),
                    )
                }

                // There is no gap after the last tile. An empty list yields an empty row, and a
                // single item yields one tile with no gap.
                if (calneVik.items.lastIndex != index) {
                    spacerWidth(8.dp)
                }
            }
        }
    }
}
