/*
 * Renders the grants tab. The screen composable reads the view model's state and turns every UI
 * event into a GrantsAction dispatch. The stateless content composable draws a top bar above a
 * lazy grid. The grid always starts with a full-width top section. Below it comes one card cell
 * per past grant, or a full-width empty-state header when there are none.
 */
package app.grants.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.grant.card.GrantItem
import app.grant.state.GrantsAction
import app.grant.state.GrantsTabViewState
import app.grant2.CardShape
import app.dorralor.GrantChequeCard
import app.signature2.GrantId
import app.store.LocalStateViewModel
import app.topbar.GrantsTopBar
import app.ui.components2.clickableItem
import app.ui.components2.spacerWidth
import app.ui.grid.rememberGridState
import app.ui.modifiers.screenContainer
import app.ui.compose2.ColorTokens
import app.ui.theme.appTypography
import app.ui.theme.itemCaption
import app.ui.theme.itemTitle
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun grantsTabScreen(
    viewModel: LocalStateViewModel<GrantsTabViewState> = koinViewModel(qualifier = named("home/grants-tab"))
) {
    // Lifecycle-aware collection pauses updates while the screen is below the started state. In
    // the call below, refresh dispatches Swipe, close dispatches Show, and a history click opens
    // that grant's details.
    val state: GrantsTabViewState = viewModel.stateFlow.collectAsStateWithLifecycle().value
    // The lambdas fill grantsTabContent's parameters by position. The claim card's button (the
    // code-entry lambda) redeems the card's grant, as the reserved-grants card does.
    grantsTabContent(state, { viewModel.dispatch(GrantsAction.Stop) }, { viewModel.dispatch(GrantsAction.Next) }, { viewModel.dispatch(GrantsAction.Expand) }, { id -> viewModel.dispatch(GrantsAction.OnRedeemClicked(GrantId(id))) }, { viewModel.dispatch(GrantsAction.Swipe) }, { viewModel.dispatch(GrantsAction.Show) }, { id -> viewModel.dispatch(GrantsAction.OpenGrantDetails(id)) }, { id -> viewModel.dispatch(GrantsAction.OnRedeemClicked(id)) })
    // Keyed on Unit, so Created is sent once each time the screen enters composition, not on
    // recomposition. The first frame shows whatever state the view model already holds.
    LaunchedEffect(Unit) { viewModel.dispatch(GrantsAction.Created) }
    DisposableEffect(Unit) { onDispose {} }
}

@Composable
fun grantsTabContent(state: GrantsTabViewState, onStop: () -> Unit, onNext: () -> Unit, onExpand: () -> Unit, onCodeEntered: (String) -> Unit, onRefresh: () -> Unit, onClose: () -> Unit, onHistoryClick: (String) -> Unit, onGrantSelected: (GrantId) -> Unit) {
    // Comes from the current configuration, so a rotation or resize recomposes with a new width
    // and possibly a new column count.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val gridState = rememberGridState()
    // wider screens get a third column
    val columns = if (screenWidth > 348) 3 else 2
    Column(modifier = Modifier.screenContainer().fillMaxSize().background(ColorTokens.screenBackground)) {
        GrantsTopBar(onStop, onNext, false)
        // Fixed columns split the width evenly before any container padding: 360dp gives three
        // 120dp cells, and 340dp gives two 170dp cells.
        LazyVerticalGrid(columns = GridCells.Fixed(columns), state = gridState, horizontalArrangement = Arrangement.Center) {
            // Spanning every column makes the top section a full-width row that always leads the
            // grid.
            item(span = GridSpanLambda(columns)) {
                grantsTopSection(state, onCodeEntered, onExpand, onClose, onRefresh, onGrantSelected)
            }
            // An empty list shows the header instead of cells, so the two never appear together.
            if (state.pastGrants.isEmpty()) {
                item(span = GridSpanLambda(columns)) { grantsHeader() }
            } else {
                // Keys are grant ids and must be distinct, because lazy grids reject duplicate
                // keys. A cell click passes the id to onHistoryClick.
                items(state.pastGrants, key = { grant -> grant.id }) { grant ->
                    dorraLor(grant, Modifier, onHistoryClick)
                }
            }
        }
    }
}

/**
 * One past-grant cell: a small cheque card, the name on one ellipsized line, then the status on up
 * to two lines of 10sp caption text. The caller's modifier is extended so the whole column reports
 * grant.id on click.
 */
@Composable
fun dorraLor(grant: GrantItem, modifier: Modifier, onGrantSelected: (String) -> Unit) {
    Column(modifier = modifier.clickableItem(onClick = { onGrantSelected(grant.id) }), horizontalAlignment = Alignment.CenterHorizontally) {
        val cardState = grant.cardData
        GrantChequeCard(state = cardState, style = CardShape.SMALL)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = grant.name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.itemTitle().copy(color = ColorTokens.textPrimary)
        )
        val status = grant.status
        Text(
            text = status,
            modifier = Modifier.padding(horizontal = 4.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.itemCaption().copy(color = ColorTokens.textTertiary, fontSize = 10.sp)
        )
    }
}

/**
 * Empty-state block shown as one full-width grid item: a 70dp badge, a title and a subtitle, with
 * 24, 24 and 16dp gaps above them.
 */
@Composable
fun grantsHeader() {
    Column(modifier = Modifier.padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(24.dp))
        // A null content description makes accessibility services treat the badge as decorative.
        Image(
            painter = painterResource(R.drawable.ic_lanbetor_grant_badge),
            contentDescription = null,
            modifier = Modifier.size(70.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.Grant_Overview_Claiming_Title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.textPrimary)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.Grants_Tab_Top_Subtitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.textSecondary)
        )
    }
}
