/*
 * Renders a token selection screen from an IxtaDorState. IxtaDorRoute collects the view model's
 * state flow and passes each value down to IxtaDorScreen, which stacks a header with a back button
 * above a lazy list of token cards. Clicks travel back up as lambdas: a card reports its whole
 * TokenItem, and the route turns it into an action carrying the token id and selectable flag. The
 * composables here hold no state of their own beyond what the view model exposes.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.payment.state.TokenItem
import app.payment.state.IxtaDorState
import app.payment.viewmodel.PaymentViewModel
import app.send.state.SendAction
import app.ui.components2.ButtonIcon
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickable
import app.ui.insets.systemInsetsPadding
import app.ui.modifiers.coloredShadow
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyMedium
import app.ui.theme.appTypography
import app.ui.theme.subtitleStyle
import coil.compose.rememberImagePainter
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Compose implementation for the token selection screen.
 */
@Composable
fun IxtaDorScreen(
    state: IxtaDorState,
    onBack: () -> Unit = {},
    onItemClick: (TokenItem) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemInsetsPadding()
            .padding(top = 12.dp)
    ) {
        // The title comes from state, so the same header text changes whenever the view model
        // emits a new state.
        PaymentHeader(title = state.title, onBack = onBack)
        VerticalSpacer(24.dp)
        TokenList(state = state, onItemClick = onItemClick)
    }
}

@Composable
fun PaymentHeader(
    title: String,
    onBack: () -> Unit,
) {
    // A Box rather than a Row lets the title center over the full width, independent of the back
    // button drawn at the start.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        ButtonIcon(
            iconColor = ColorTokens.text,
            backgroundColor = ColorTokens.iconBackground,
            onClick = onBack,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.text),
        )
    }
}

@Composable
fun TokenList(
    state: IxtaDorState,
    onItemClick: (TokenItem) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Horizontal padding is applied as content padding, so the 24dp inset scrolls with the
        // items instead of clipping them.
        LazyColumn(contentPadding = PaddingValues(horizontal = 24.dp)) {
            // No key is given, so items are tracked by position in state.items.
            items(state.items) { item ->
                TokenItemCard(
                    item = item,
                    onClick = onItemClick,
                )
            }
            // The trailing spacer keeps the last card from sitting flush against the bottom edge
            // when scrolled to the end.
            item {
                VerticalSpacer(24.dp)
            }
        }
    }
}

@Composable
fun TokenItemCard(
    item: TokenItem,
    onClick: (TokenItem) -> Unit = {},
) {
    // The spacer sits inside the same lazy item as the card, giving every card, including the
    // first, a 16dp gap above it.
    VerticalSpacer(16.dp)
    // Clicks stay enabled on dimmed cards; the isSelectable flag is passed on by the route rather
    // than blocking the click here.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .coloredShadow()
            .clip(RoundedCornerShape(12.dp))
            .background(ColorTokens.cardBackground)
            // Tokens that can't be selected are shown dimmed
            .alpha(if (!item.isSelectable) 0.5f else 1f)
            .clickable(onClick = { onClick(item) }),
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = rememberImagePainter(item.iconUrl),
                contentDescription = "Token icon",
                modifier = Modifier.size(40.dp),
            )
            HorizontalSpacer(12.dp)
            Text(
                text = item.label,
                style = appTypography.bodyMedium.copy(color = ColorTokens.text),
            )
        }
        // The subtitle is a separate child of the same Box, aligned to the end, so it is
        // positioned independently of the icon and label row.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = item.subtitle,
                style = MaterialTheme.typography.subtitleStyle.copy(color = ColorTokens.railPrimary),
            )
        }
    }
}

@Composable
fun IxtaDorRoute(
    viewModel: PaymentViewModel = koinViewModel(qualifier = named("payment/token-selection")),
) {
    // collectAsState makes the screen recompose each time ixtaDorState emits a new value.
    val state by viewModel.ixtaDorState.collectAsState()

    // A card click is turned into an OnTokenClicked action with the item's tokenId and
    // isSelectable, so the view model decides what a non-selectable click does.
    IxtaDorScreen(
        state = state,
        onBack = {
            viewModel.dispatch(SendAction.RetryClicked)
        },
        onItemClick = { item ->
            viewModel.dispatch(
                SendAction.TokenAction.OnTokenClicked(
                    item.tokenId,
                    item.isSelectable,
                ),
            )
        },
    )
}
