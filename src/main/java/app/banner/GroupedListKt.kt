/*
 * Shows grouped content as one lazy list: items are bucketed by ticker, and each bucket's rows are
 * emitted in turn and then closed by a spacer item.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerHeight
import ui.viewstate.GroupedContentState
import ui.viewstate.ticker

@Composable
fun renderGroups(modifier: Modifier = Modifier, state: GroupedContentState) {
    // groupBy keeps tickers in first-appearance order, so tickers A,B,A give rows A,A,B.
    val groupedByTicker = state.items.groupBy { it.ticker }
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        groupedByTicker.forEach { (ticker, statusList) ->
            items(statusList) { status ->
                renderItem(Modifier, status)
            }
            // As its own list item, the spacer also gets 8dp spacing on both sides, so groups sit
            // 24dp apart instead of 8dp.
            item { spacerHeight(8f) }
        }
    }
}

// Renders the grouped list with sample data
private val groupedListPreview: @Composable () -> Unit = {
    renderGroups(state = GroupedContentState.previewState)
}
