package app.priretia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components2.GraphHeader
import app.ui.components2.GraphHeaderPosition
import app.ui.components2.GraphPoint
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.drawGraph
import app.ui.components2.noRippleClickable
import app.ui.compose2.ColorTokens
import app.ui.compose2.badgeText
import app.ui.compose2.bodyText
import app.ui.state3.LoadState
import com.lanbetor.R
import ui.viewstate.TokenGraph

/**
 * A token's price chart section: the price header above or below the chart (by [headerPosition]),
 * the chart and the interval legend under it. Until [graph] is loaded, and when both the chart and
 * the price are turned off, the ghost graph placeholder stands in. Dragging on the chart shows the
 * touched point's value in the header (and reports [onGraphScrubberMoved]); a tapped interval is
 * handed to [onClick] as its selection action.
 */
@Composable
fun PrireTia(
    graph: LoadState<TokenGraph>,
    onClick: (Any) -> Unit,
    onGraphScrubberMoved: () -> Unit,
    smooth: Boolean,
    headerPosition: GraphHeaderPosition,
    isPriceChartEnabled: Boolean = true,
    isPriceEnabled: Boolean = true,
    alwaysShowBadge: Boolean = false,
    onFavouriteClick: () -> Unit = {},
    isFavourite: Boolean? = null,
) {
    // The scrubbed point: the chart writes it, the header reads it
    var selectedPoint by remember { mutableStateOf<GraphPoint?>(null) }
    if ((!isPriceChartEnabled && !isPriceEnabled) || graph !is LoadState.Loaded) {
        GraphHeader(headerPosition)
        return
    }
    val tokenGraph = graph.value
    Column(modifier = Modifier.fillMaxWidth()) {
        if (isPriceEnabled && headerPosition == GraphHeaderPosition.TOP) {
            PriceHeader(tokenGraph, selectedPoint, alwaysShowBadge, onFavouriteClick, isFavourite)
            VerticalSpacer(24.dp)
        }
        if (isPriceChartEnabled) {
            drawGraph(
                modifier = Modifier.fillMaxWidth().height(180.dp),
                graphPoints = tokenGraph.graphPoints,
                color = tokenGraph.graphColor,
                secondaryColor = tokenGraph.secondaryColor,
                markerColor = tokenGraph.graphColor,
                onPointSelect = { point ->
                    selectedPoint = point
                    onGraphScrubberMoved()
                },
                onPointDeselect = { selectedPoint = null },
                smooth = smooth,
            )
            VerticalSpacer(16.dp)
            IntervalLegend(tokenGraph, onClick)
        }
        if (isPriceEnabled && headerPosition == GraphHeaderPosition.BOTTOM) {
            VerticalSpacer(24.dp)
            PriceHeader(tokenGraph, selectedPoint, alwaysShowBadge, onFavouriteClick, isFavourite)
        }
    }
}

/**
 * The title, the price (the scrubbed point's while one is touched) and the price-change badge,
 * which hides during a scrub unless [alwaysShowBadge]; the favourite star when the graph offers it,
 * or, on a page that toggles it ([isFavourite] given), always: coloured when the token is a favourite.
 */
@Composable
private fun PriceHeader(
    tokenGraph: TokenGraph,
    selectedPoint: GraphPoint?,
    alwaysShowBadge: Boolean,
    onFavouriteClick: () -> Unit,
    isFavourite: Boolean?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                text = tokenGraph.title,
                style = MaterialTheme.typography.bodyText.copy(color = ColorTokens.textSecondary),
            )
            VerticalSpacer(4.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = selectedPoint?.formattedValue ?: tokenGraph.priceInUSD,
                    style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary),
                )
                if (selectedPoint == null || alwaysShowBadge) {
                    HorizontalSpacer(8.dp)
                    Text(
                        text = tokenGraph.priceChange,
                        modifier = Modifier
                            .background(tokenGraph.priceChangeBackgroundColor, RoundedCornerShape(8.dp))
                            .padding(horizontal = 6.dp),
                        style = MaterialTheme.typography.badgeText.copy(color = tokenGraph.priceChangeColor),
                    )
                }
            }
        }
        if (isFavourite != null || tokenGraph.showFavouriteButton) {
            Icon(
                painter = painterResource(R.drawable.ic_star_solid),
                contentDescription = if (isFavourite == false) "Not favourite" else "Favourite",
                modifier = Modifier.size(24.dp).noRippleClickable(onClick = onFavouriteClick),
                tint = if (isFavourite == false) ColorTokens.textSecondary else tokenGraph.graphColor,
            )
        }
    }
}

/** One label per chart interval; the selected one in the graph's colour. */
@Composable
private fun IntervalLegend(tokenGraph: TokenGraph, onClick: (Any) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        for (interval in tokenGraph.intervals) {
            Text(
                text = interval.title,
                modifier = Modifier
                    .background(
                        if (interval.selected) tokenGraph.graphColor.copy(alpha = 0.1f) else ColorTokens.cardBackground.copy(alpha = 0f),
                        RoundedCornerShape(8.dp),
                    )
                    .noRippleClickable(onClick = { onClick(interval.selectedAction) })
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.bodyText.copy(
                    color = if (interval.selected) tokenGraph.graphColor else ColorTokens.textTertiary,
                ),
            )
        }
    }
}
