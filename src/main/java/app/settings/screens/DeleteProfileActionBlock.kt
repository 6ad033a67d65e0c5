/*
 * Renders a titled list of deleted-data entries: DeletedDataSectionList writes the section title
 * in tertiary label style and then one pill-shaped row per item through DeleteProfileItemRow,
 * which shows the element's icon followed by its label. Neither function wraps its output in a
 * container of its own, so the caller's layout decides how the pieces stack.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import settings.state.DeletedDataSection
import settings.state.DeletedDataSectionElement
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelText

/**
 * Emits its children straight into the caller's layout, so it has to be called inside a Column to
 * stack vertically. An empty items list leaves only the title and a 4 dp gap.
 */
@Composable
fun DeletedDataSectionList(data: DeletedDataSection) {
    Text(
        text = data.title,
        style = MaterialTheme.typography
            .labelText
            .copy(color = ColorTokens.textTertiary)
    )
    VerticalSpacer(4.dp)
    // Each item is preceded by a 12 dp gap, so the first row sits 16 dp below the title (4 + 12)
    // and later rows sit 12 dp apart.
    data.items.forEach { item ->
        VerticalSpacer(12.dp)
        DeleteProfileItemRow(item)
    }
}

@Composable
fun DeleteProfileItemRow(element: DeletedDataSectionElement) {
    // A corner radius of 100 percent rounds both ends fully, giving a pill at any height; the Row
    // wraps its content, so its width follows the icon plus the label.
    Row(
        modifier = Modifier
            .background(
                ColorTokens.itemBackground,
                RoundedCornerShape(percent = 100)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the 16 dp glyph sits in a 26 by 24 dp slot: 10 dp at the
        // start and 4 dp above and below. A null contentDescription leaves the label to carry the
        // meaning.
        Icon(
            painter = painterResource(element.iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .padding(vertical = 4.dp)
                .size(16.dp)
        )

        HorizontalSpacer(4.dp)

        // The 12 dp end inset mirrors the icon's 10 dp start inset inside the pill.
        Text(
            text = element.label,
            modifier = Modifier
                .padding(end = 12.dp),
            style = MaterialTheme.typography
                .labelText
                .copy(color = ColorTokens.textPrimary)
        )
    }
}
