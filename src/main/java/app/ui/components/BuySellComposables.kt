/*
 * Renders a buy/sell token-selection screen from a store's state. BuySellScreen resolves the store
 * through Koin, collects its state flow, and passes each new state down to BuySellContent.
 * BuySellContent stacks a title bar above TokenList, which draws one TokenItem card per item, or
 * shimmer placeholders while the item list is empty. User input flows back up as callbacks: back
 * and token taps become Dismiss and OnTokenClicked actions dispatched to the store. An Init action
 * is dispatched when the screen enters composition, and the composables hold no state of their
 * own.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.paymentstore.BuySellStore
import app.ixtador.IxtaDorItem
import app.ixtador.IxtaDorViewState
import app.ui.components2.BackButton
import app.ui.components2.ProgressBar
import app.ui.components2.clickableItem
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.modifiers.screenInsets
import app.ui.modifiers.softShadow as customShadow
import app.ui.compose2.ColorTokens
import app.ui.compose2.rubikFontFamily
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import app.verification9.BuySellAction
import coil.compose.rememberImagePainter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The back button sits at the top-left of a full-width box, and the title is drawn as a separate
 * layer in the same box.
 */
@Composable
fun TitleButton(title: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        BackButton(
            tint = ColorTokens.textPrimary,
            backgroundTint = ColorTokens.buttonBackground,
            onClick = onClick
        )
        // The title is centred on the whole width, not on the space left after the back button.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary),
        )
    }
}

/**
 * Both callbacks default to no-ops, so this content can be rendered from a plain state object
 * without a store.
 */
@Composable
fun BuySellContent(
    state: IxtaDorViewState,
    onBack: () -> Unit = {},
    onTokenClicked: (IxtaDorItem) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenInsets()
            .padding(top = 12.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleButton(title = state.title, onClick = onBack)
        spacerHeight(24.dp)
        TokenList(state = state, onTokenClick = onTokenClicked)
    }
}

@Composable
fun TokenList(
    state: IxtaDorViewState,
    onTokenClick: (IxtaDorItem) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 24.dp)
        ) {
            // An empty item list is treated like loading: the placeholder block replaces the rows.
            if (state.items.isNotEmpty()) {
                // Rows are produced by position, and each row reads the item at that index from
                // the current list. The click lambda forwards whatever item TokenItem hands back.
                items(state.items.size) { index ->
                    TokenItem(
                        token = state.items[index],
                        onClick = { onTokenClick(it) }
                    )
                }
            } else {
                item {
                    // Placeholders while there are no items
                    LoadingPlaceholders()
                }
            }
            // This trailing spacer is added in both branches and leaves a 16dp gap after the last
            // row or placeholder.
            item {
                spacerHeight(16.dp)
            }
        }
    }
}

/**
 * All four rows are emitted inside a single lazy item, so they scroll together as one block. Each
 * row gets its own shimmer, sized to the window.
 */
@Composable
fun LoadingPlaceholders() {
    // Four placeholder rows
    repeat(4) {
        spacerHeight(16.dp)
        ProgressBar(widthDp = 40.dp, shimmerBrush = rememberShimmer(ShimmerBounds.Window))
    }
}

/**
 * The store is resolved from Koin using the named qualifier unless a caller passes one in.
 */
@Composable
fun BuySellScreen(store: BuySellStore = koinViewModel(qualifier = named("buySell-select-token"))) {
    // Collect the state from the store as a Compose State object
    val state by store.stateHolder.collectAsState()
    // Reading the state through the delegate makes every new state emission recompose this
    // content.
    BuySellContent(
        state = state,
        onBack = { store.dispatch(BuySellAction.Dismiss) },
        onTokenClicked = { tokenItem ->
            store.dispatch(BuySellAction.OnTokenClicked(tokenItem))
        })

    // Dispatch the Init action on first composition
    LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, Init is sent when the screen enters composition,
        // not on each recomposition.
        store.dispatch(BuySellAction.Init)
    }
}


@Composable
fun TokenItem(token : IxtaDorItem, onClick : (IxtaDorItem) -> Unit = {}) {
    // Each card brings its own top gap, so the first card sits 24dp + 16dp = 40dp below the title.
    spacerHeight(16.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .customShadow()
            .clip(RoundedCornerShape(12.dp))
            .background(ColorTokens.cardBackground)
            .alpha(if (!token.canBeSelected) 0.5f else 1f) // Adjust opacity based on selectable state
            .clickableItem(
                onClick = { onClick(token) }
            )
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(16.dp), // General padding around the row

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded from the item's URL by Coil into a fixed 40dp square.
            Image(
                painter = rememberImagePainter(token.imageUrl),
                contentDescription = "Token icon",
                modifier = Modifier
                    .size(40.dp) // Fixed size for the image
            )
            spacerWidth(12.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = token.tokenName,

                    style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.textPrimary)
                )
            }
        }
        // The subtitle is a separate layer pinned to the card's right edge, outside the Row, so it
        // takes no width from the name.
        if (token.subtitle != null) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = token.subtitle,
                    style = MaterialTheme.typography.body2.copy(fontFamily = rubikFontFamily, color = ColorTokens.textSecondary)
                )
            }
        }
    }
}
