package app.priretia

import androidx.compose.runtime.Composable
import app.tokens.ui.WalletTabAction
import app.ui.components2.GraphHeaderPosition
import app.ui.state3.LoadState
import ui.viewstate.TokenGraph

/**
 * A token page's price chart section: [PrireTia] over [graph], its favourite star always shown and
 * following the page's current [isFavourite] flag (the graph's own flag is the one it was mapped with), and a
 * tapped interval handed to [onClick] as the wallet tab action it carries.
 */
@Composable
fun renderChartSection(
    graph: LoadState<TokenGraph>,
    onClick: (WalletTabAction) -> Unit,
    onGraphScrubberMoved: () -> Unit,
    smooth: Boolean,
    headerPosition: GraphHeaderPosition,
    isFavourite: Boolean,
    onFavouriteClick: () -> Unit,
) {
    PrireTia(
        graph = graph,
        onClick = { action -> onClick(action as WalletTabAction) },
        onGraphScrubberMoved = onGraphScrubberMoved,
        smooth = smooth,
        headerPosition = headerPosition,
        onFavouriteClick = onFavouriteClick,
        isFavourite = isFavourite,
    )
}
