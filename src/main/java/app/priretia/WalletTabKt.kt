/*
 * Renders the wallet tab from a view model's state and turns user taps back into intents.
 * WalletTabScreen collects the state in a lifecycle-aware way and hands its fields to showContent.
 * It wraps each callback in a dispatch call. showContent stacks the option row, the PrireTia graph
 * and, once loaded, the CalneVik section, with fixed spacers between them.
 */
package app.priretia

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.menu2.AdditionalOption
import app.menu2.TransactionType
import app.store.LocalStateViewModel
import app.tokenoptions.AdditionalOptionItem
import app.tokens.ui.WalletIntent
import app.tokens.ui2.CalneVikSection
import app.ui.components2.GraphHeaderPosition as Position
import app.ui.components2.VerticalSpacer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.ColorTokens
import app.ui.state3.LoadState
import ui.viewstate.CalneVik
import ui.viewstate.TokenGraph
import ui.viewstate.LanbetorWalletViewState
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Lays the options out in one full-width row in the list's order; an empty list yields an empty
 * row.
 */
@Composable
fun showItems(
    items: ImmutableList<AdditionalOption>,
    onItemClick: (TransactionType) -> Unit,
    onActionClick: (TransactionType) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp)) {
        // Each item receives both callbacks, and AdditionalOptionItem decides which one fires.
        for (item in items) {
            // On the wallet tab's dark backdrop, as the crypto and money pages' rows.
            AdditionalOptionItem(item, onOptionClicked = onItemClick, onDisabledOptionClicked = onActionClick, enabledTextColor = ColorTokens.Light)
        }
    }
}

/**
 * Fixed spacers add 32 + 60 + 40 = 132 dp around the row and graph. The CalneVik section and its
 * 60 dp spacer appear only in the Loaded state, so any other state drops that space.
 */
@Composable
fun showContent(
    items: ImmutableList<AdditionalOption>,
    calneVik: LoadState<CalneVik>,
    graph: LoadState<TokenGraph>,
    isChartVisible: Boolean,
    priceLoading: Boolean,
    onChartClick: (Any) -> Unit,
    onItemClick: (TransactionType) -> Unit,
    onActionClick: (TransactionType) -> Unit,
    onClick: () -> Unit,
    bottomPadding: Dp,
) {
    VerticalSpacer(32.dp)
    showItems(items, onItemClick, onActionClick)
    VerticalSpacer(60.dp)
    PrireTia(graph, onChartClick, onClick, false, Position.TOP, isChartVisible, priceLoading)
    VerticalSpacer(40.dp)
    if (calneVik is LoadState.Loaded) {
        CalneVikSection(calneVik.value)
        VerticalSpacer(60.dp)
    }
    // Adds the caller's bottomPadding after everything else; with the default 0 dp nothing is
    // added.
    VerticalSpacer(bottomPadding)
}

/**
 * Koin supplies the default view model under a named qualifier, and a caller can pass its own
 * instead.
 */
@Composable
fun WalletTabScreen(
    bottomPadding: Dp = 0.dp,
    viewModel: LocalStateViewModel<LanbetorWalletViewState> =
        koinViewModel(qualifier = named("home/wallet-tab/lanbetor")),
) {
    // Reading .value makes the screen recompose on every new state emission.
    val state = viewModel.stateFlow.collectAsStateWithLifecycle().value
    // The arguments are positional and must follow showContent's parameter order. The chart
    // callback forwards its value to dispatch unchanged.
    showContent(
        state.additionalOptions,
        state.calneVik,
        state.graph,
        state.isGraphVisible,
        state.isPriceVisible,
        { viewModel.dispatch(it) },
        { viewModel.dispatch(WalletIntent.ItemClicked(it)) },
        { viewModel.dispatch(WalletIntent.ActionClicked(it)) },
        { viewModel.dispatch(WalletIntent.Clicked) },
        bottomPadding,
    )
    // Notifies the view model once when the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WalletIntent.ScreenOpened)
    }
}
