/*
 * Renders the crypto section of the wallet tab. CryptoPage reads a view state from an injected
 * view model and passes it to YourCryptoContent. YourCryptoContent lays out option buttons, an
 * optional rewards banner, a title, and then either a shimmer placeholder or a token grid. Taps
 * become TokenOptionEvent values dispatched back to the view model, which owns all state, while
 * the composables only read the latest stateFlow value.
 */
package app.tokens.ui2

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.sectionSubtitle
import app.ui.compose2.ColorTokens
import app.ui.compose2.secondaryText
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.ShimmerBounds
import androidx.compose.foundation.layout.height
import app.menu2.AdditionalOption
import app.tokenoptions.AdditionalOptionItem
import app.tokens.ui.TokenOptionEvent
import app.ui.components2.ProgressBar
import app.ui.components2.SkeletonLine
import app.ui.components2.clickableItem
import app.ui.components2.spacerHeight
import app.store.LocalStateViewModel
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import ui.viewstate.CryptoPageViewState

/**
 * The view model is looked up by its named Koin qualifier; spacing is not used here and only
 * passes through to add extra bottom space.
 */
@Composable
fun CryptoPage(
    spacing: Dp,
    viewModel: LocalStateViewModel<CryptoPageViewState> =
        koinViewModel(qualifier = named("home/wallet-tab/crypto-page")),
) {
    // The delegated state recomposes this page whenever stateFlow emits a new value.
    val state by viewModel.stateFlow.collectAsState()

    // Each callback maps one kind of input to one event: an option sends only its clickActionType,
    // a token sends its symbol, and a banner tap sends TokenOptionShown.
    YourCryptoContent(
        state = state,
        onOptionClick = { option ->
            viewModel.dispatch(TokenOptionEvent.OptionClicked(option.clickActionType))
        },
        onTokenClick = { symbol ->
            viewModel.dispatch(TokenOptionEvent.TokenClicked(symbol))
        },
        onBannerClick = {
            viewModel.dispatch(TokenOptionEvent.TokenOptionShown)
        },
        spacing = spacing,
    )
}

/**
 * Children are emitted without a container of their own, so how they stack depends on the layout
 * the caller places them in.
 */
@Composable
fun YourCryptoContent(
    state: CryptoPageViewState,
    onOptionClick: (AdditionalOption) -> Unit,
    onTokenClick: (WalletTokens.TokenSymbol) -> Unit,
    onBannerClick: () -> Unit,
    spacing: Dp,
) {
    spacerHeight(32.dp)

    Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
        // One item is drawn per option, in list order, 32dp apart; an empty list leaves an empty
        // row.
        state.options.forEach { option ->
            AdditionalOptionItem(
                singleOption = option,
                modifier = Modifier,
                onOptionClicked = { onOptionClick(option) },
                enabledTextColor = ColorTokens.Light,
            )
        }
    }

    spacerHeight(16.dp)

    // When pendingRewardsCard is null this draws nothing, including its trailing spacer.
    BannerCard(state, onBannerClick)

    Text(
        text = stringResource(R.string.Wallet_Tab_Your_Crypto_Title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.sectionSubtitle().copy(color = ColorTokens.TextSecondary),
    )

    spacerHeight(16.dp)

    // Loading placeholder while the token list is still empty
    Crossfade(targetState = state.tokens) { tokens ->
        if (tokens.isEmpty()) {
            // There is no separate empty state, so an empty token list always shows the shimmer.
            Placeholder()
        } else {
            // The value from the clicked grid item is wrapped in a new TokenSymbol before it is
            // handed on.
            TokenGrid(tokens) { onTokenClick(WalletTokens.TokenSymbol(it.value)) }
        }
    }

    spacerHeight(32.dp)
    // The caller's spacing is added after the fixed 32dp, so spacing of 56dp gives 88dp of bottom
    // space.
    spacerHeight(spacing)
}

@Composable
fun BannerCard(state: CryptoPageViewState, onBannerClick: () -> Unit) {
    val banner = state.pendingRewardsCard
    if (banner != null) {
        // Modifier order matters here. The first padding insets the card from the screen edges.
        // Background and clip then take the rounded shape, and the click area covers the whole
        // card. The later paddings only inset the content.
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(ColorTokens.CardBackground, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .clickableItem(onClick = { onBannerClick() })
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text column takes 85% of the row width, and SpaceBetween pushes the chevron into
            // the remaining space.
            Column(modifier = Modifier.fillMaxWidth(0.85f)) {
                Text(
                    text = banner.title,
                    style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.TextPrimary),
                )
                spacerHeight(4.dp)
                // An empty description is skipped, but the 4dp spacer above it is still emitted.
                if (banner.description.isNotEmpty()) {
                    Text(
                        text = banner.description,
                        style = MaterialTheme.typography.secondaryText.copy(color = ColorTokens.TextSecondary),
                    )
                }
            }
            // The circle background is drawn before size and padding are applied, so the 24dp
            // circle keeps an 8dp inset on each side, leaving 8dp for the glyph.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Chevron right",
                modifier = Modifier
                    .background(ColorTokens.TextSecondary.copy(alpha = 0.1f), CircleShape)
                    .size(24.dp)
                    .padding(8.dp),
                tint = ColorTokens.TextSecondary,
            )
        }
        // This 40dp gap appears only when the banner is shown.
        spacerHeight(40.dp)
    }
}

@Composable
fun Placeholder() {
    // One shimmer instance is shared by every skeleton piece so they all animate in step.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.PageBackground)
            .padding(horizontal = 24.dp)
    ) {
        ProgressBar(widthDp = 60.dp, shimmerBrush = shimmer)
        spacerHeight(12.dp)
        SkeletonLine(Modifier.fillMaxWidth().height(16.dp), ColorTokens.Shimmer, shimmer)
        spacerHeight(24.dp)
        SkeletonLine(Modifier.fillMaxWidth().height(16.dp), ColorTokens.Shimmer, shimmer)
        spacerHeight(24.dp)
    }
}
