/*
 * Lays out metric sections in Compose. itemList walks each MetricSection and hands its icon, title
 * and elements to listItem, which draws an icon-and-title header row and then calls renderItems
 * for the element rows. Each element row puts the element's title at the start and its value label
 * at the end, with 12 units of vertical space above and below. The functions keep no state, so
 * rows appear in the same order as the lists.
 */
package app.onboarding2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.soraFontFamily
import app.ui.compose2.typography
import app.ui.labels.ValueLabel
import kotlinx.collections.immutable.ImmutableList
import metrics2.MetricElement
import metrics2.MetricSection

@Composable
fun bodyText(text: String) {
    Text(text, style = MaterialTheme.typography.soraFontFamily().copy(color = ColorTokens.textPrimary))
}

@Composable
fun labelText(text: String) {
    // Empty lambdas pass nothing into the label's leading and trailing slots, leaving only the
    // value text.
    ValueLabel(text, leadingContent = {}, trailingContent = {})
}

@Composable
fun renderItems(elements: ImmutableList<MetricElement>) {
    elements.forEachIndexed { index, element ->
        // Divider only between rows, not above the first one
        if (index != 0) {
            // With three elements, dividers are drawn before the second and third rows only, so
            // two in total.
            Divider(thickness = 1.dp, color = ColorTokens.divider)
        }
        spacerHeight(12f)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
             bodyText(element.title)
             labelText(element.value)
        }
        spacerHeight(12f)
    }
}

@Composable
fun icon(iconResource: Int) {
    Icon(
        painter = painterResource(id = iconResource),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = 10.dp)
            .padding(start = 4.dp)
            .size(16.dp),
        tint = ColorTokens.textSecondary,
    )
}

@Composable
fun secondaryText(text: String) {
    Text(text, style = MaterialTheme.typography.typography().copy(color = ColorTokens.textSecondary))
}

@Composable
fun listItem(iconResource: Int, title: String, metricElements: ImmutableList<MetricElement>) {
    // The 40-unit side padding applies to both the header and every element row, so they all share
    // one left edge.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            icon(iconResource)
            spacerWidth(8f)
            secondaryText(title)
        }
        renderItems(metricElements)
    }
}

@Composable
fun itemList(data: ImmutableList<MetricSection>) {
    // An empty list draws nothing.
    data.forEach { section ->
        listItem(section.iconResource, section.title, section.metricElements)
        spacerWidth(28f)
    }
}
