/*
 * Draws a wallet tab as a stack of three tappable cards (dollar, crypto and native coin) over a
 * scrolling body. When no card is expanded, the body also shows a details section and a status
 * header; when one card is expanded, the other cards slide away and that card's detail page fades
 * in behind it. WalletScreen collects WalletTabViewState from its view model, turns every UI
 * callback into a dispatched action, and sends Start when it enters composition and Stop when it
 * leaves. State passes down through showWalletContent and showWalletBody to the layout, background
 * and details composables. Which card is expanded depends only on state.currentExpandedState, and
 * rememberSlideOffset turns that value into animated card positions.
 */
package app.ui.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.lanbetor.R
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

import extensions.applyIfElse
import app.store.LocalStateViewModel
import app.tokenoptions.AdditionalOptionItem
import app.tokens.ui.AmountKind
import app.tokens.ui.WalletTabAction
import app.menu2.TransactionType
import app.backup.flow.NavigationAction
import ui.viewstate.StatusState
import ui.viewstate.ScanToolbarState
import ui.viewstate.ScanUiState
import ui.viewstate.ScanErrorState
import ui.viewstate.WalletTabViewState
import app.ui.compose2.ColorTokens
import app.ui.compose2.balanceAmount
import app.ui.compose2.balanceCurrency
import app.ui.compose2.cardSubtitle
import app.ui.compose2.cardTitle
import app.ui.compose2.centerAmount
import app.ui.compose2.dollarAmount
import app.ui.compose2.smallAmount
import app.ui.compose2.smallLabel
import app.ui.compose2.smallValue
import app.ui.compose2.splitAmount
import app.ui.components2.HorizontalSpacer
import app.ui.components2.IconColors
import app.ui.components2.LoadingSpinner
import app.ui.components2.TintedIcon
import app.ui.components2.TopBar
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.cardShadow
import app.ui.modifiers.screenInsets
import app.utils.AppHelperCalls as AppHelpers
import app.tokens.ui2.CryptoPage
import money.ui.MoneyScreen
import app.priretia.WalletTabScreen



/**
 * Draws a fixed 180 by 48 dp rounded button with centered text. The clip comes before clickable,
 * so the press indication stays inside the rounded corners.
 */
@Composable
fun showLinkButton(text: String, onClick: () -> Unit = {}) {
    Box(
        Modifier
            .size(180.dp, 48.dp)
            .background(ColorTokens.Light, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
    ) {
        Text(
            text,
            Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(color = ColorTokens.Dark, lineHeight = TextUnit.Unspecified)
        )
    }
}

/**
 * Shows the collapsed amount of a card. amount must hold at least two entries, because index 1 is
 * read here and in formatAmount. When the card is unlocked, it shows the optional logo and then
 * the split amount. When it is locked and dollarValue is present, it shows a lock icon and the
 * dollar value instead. When it is locked and dollarValue is null, nothing is drawn.
 */
@Composable
fun showCardAmount(
    amount: ImmutableList<String>,
    lockedState: Boolean,
    color: Color,
    showLogo: Boolean,
    dollarValue: Double? = null
) {
    if (!lockedState) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showLogo) {
                Image(
                    painterResource(R.drawable.ic_logo_no_padding),
                    "Acme icon",
                    Modifier.size(18.dp).offset(y = 4.dp),
                    colorFilter = ColorFilter.tint(ColorTokens.Dark)
                )
                HorizontalSpacer(8.dp)
            }
            // With amount ["12", "50"] and no logo, this shows "$12." followed by a faded "50".
            // With the logo it shows "12." followed by "50".
            showTwoLineText(formatAmount(amount, showLogo), amount[1], color)
        }
    } else if (dollarValue != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_lock_filled), "Lock icon", Modifier.size(24.dp), tint = ColorTokens.Light)
            HorizontalSpacer(8.dp)
            // Double.toInt truncates toward zero, so 12.99 gives "$12." here and the cents come
            // from fractionPart. A value beyond the Int range is clamped by toInt.
            val wholePart = "\$" + dollarValue.toInt() + "."
            // Whole amounts show "00" as cents, others the first two fraction digits
            val fractionPart = if (dollarValue.compareTo(dollarValue.toInt().toDouble()) != 0) {
                // The digit path runs only when the value differs from its truncated whole number,
                // for example 12.5 against 12.0. Only the first two characters returned by
                // fractionDigits are kept.
                AppHelpers.fractionDigits(dollarValue).take(2)
            } else {
                "00"
            }
            showTwoLineText(wholePart, fractionPart, color)
        }
    }
}

/**
 * Fades the status header in and out over 300 ms; it is visible only while no card is expanded.
 */
@Composable
fun showStatusAnimated(state: WalletTabViewState) {
    AnimatedVisibility(
        visible = state.currentExpandedState == AmountKind.None,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        val header = state.belowStackedCardsContentData
        // The inner check reads the new state, so the header content is removed as soon as a card
        // is selected instead of fading out with the exit animation.
        if (header.showStatus && state.currentExpandedState is AmountKind.None) {
            showDollarCardHeader(header)
        }
    }
}

/**
 * Lays out the title, amount and bottom row shared by all three cards. A collapsed card shows its
 * amount at the end of the title row. An expanded card moves the amount to the center and uses the
 * bottom edge for the locked badge or the reserved amount.
 */
@Composable
fun showCardItem(
    title: String,
    amount: ImmutableList<String>,
    color: Color = ColorTokens.Dark,
    isExpanded: Boolean,
    isLocked: Boolean,
    isNativeCoin: Boolean = false,
    lockedAmount: Double? = null,
    usdValue: String = "",
    reservedAmount: String = "",
    onReservedAmountClick: () -> Unit = {}
) {
    Box(Modifier.fillMaxSize().padding(20.dp)) {
        Column(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.cardTitle().copy(color = color)
                )
                // While expanded, the title row shows only the USD value, and only for the native
                // coin card that has one.
                if (!isExpanded) {
                    showCardAmount(amount, isLocked, color, isNativeCoin, lockedAmount)
                } else if (isNativeCoin && usdValue.isNotEmpty()) {
                    showDollarAmount(usdValue)
                }
            }
        }
        // showCenterAmount is a BoxScope extension and aligns itself to the center of this outer
        // Box.
        if (isExpanded) {
            showCenterAmount(amount, color, isNativeCoin)
        }
        // The badge needs both a lockedAmount and an expanded card. Because this is an else-if
        // chain, any native coin bottom content is skipped whenever the badge is shown.
        if (lockedAmount != null && isExpanded) {
            Row(
                Modifier
                    .background(ColorTokens.LockedBadge, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .align(Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.Wallet_Tab_Crypto_Card_Locked_Label),
                    style = MaterialTheme.typography.smallLabel()
                        .copy(color = ColorTokens.Secondary, lineHeight = TextUnit.Unspecified)
                )
                HorizontalSpacer(4.dp)
                Text(
                    "\$" + AppHelpers.formatUsd(lockedAmount),
                    style = MaterialTheme.typography.smallAmount()
                        .copy(color = ColorTokens.Secondary, lineHeight = TextUnit.Unspecified)
                )
                HorizontalSpacer(4.dp)
                Icon(
                    painterResource(R.drawable.ic_lock_filled),
                    "Lock icon",
                    Modifier.size(12.dp),
                    tint = ColorTokens.Secondary
                )
            }
        } else if (isNativeCoin) {
            // A non-empty reserved amount takes priority. The launched subtitle appears only when
            // the card is collapsed and has no USD value, so at most one item sits at BottomStart.
            if (reservedAmount.isNotEmpty()) {
                showReservedAmount(reservedAmount, isExpanded, onReservedAmountClick)
            } else if (!isExpanded && usdValue.isEmpty()) {
                Text(
                    stringResource(R.string.Wallet_Tab_Lanbetor_Card_Launched_Subtitle),
                    Modifier.align(Alignment.BottomStart),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.cardSubtitle().copy(color = color)
                )
            }
            // When the card is collapsed, the USD value sits at the bottom end. When expanded, it
            // is shown in the title row instead.
            if (usdValue.isNotEmpty() && !isExpanded) {
                showDollarAmount(usdValue, Modifier.align(Alignment.BottomEnd))
            }
        }
    }
}

/**
 * Fades in the detail page of the expanded card: ScanActionIdle maps to the crypto page, Money to
 * the dollar page and Lanbetor to the native coin page. Each page waits 200 ms before fading in
 * over 500 ms, so it appears while the cards are still sliding with their 350 ms animation.
 */
@Composable
fun showCardBackground(state: WalletTabViewState) {
    // Every detail page is pushed down by this offset, and the same value is passed to each page.
    // MoneyScreen receives it as a plain number through .value, while the other two pages receive
    // it as Dp.
    val detailsOffset = 286.dp
    val selectedCard = state.currentExpandedState
    // Each flag is remembered per selectedCard value, so all three recompute whenever the
    // selection changes.
    val isCryptoSelected by remember(selectedCard) { derivedStateOf { selectedCard == AmountKind.ScanActionIdle } }
    val isDollarSelected by remember(selectedCard) { derivedStateOf { selectedCard == AmountKind.Money } }
    val isNativeCoinSelected by remember(selectedCard) { derivedStateOf { selectedCard == AmountKind.Lanbetor } }
    AnimatedVisibility(
        visible = isCryptoSelected,
        enter = fadeIn(tween(500, delayMillis = 200)),
        exit = fadeOut(tween(500))
    ) {
        Image(
            painterResource(R.drawable.bg_crypto_screen),
            "",
            Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )
        Column(Modifier.offset(y = detailsOffset), horizontalAlignment = Alignment.CenterHorizontally) {
            CryptoPage(detailsOffset)
        }
    }
    AnimatedVisibility(
        visible = isDollarSelected,
        enter = fadeIn(tween(500, delayMillis = 200)),
        exit = fadeOut(tween(500))
    ) {
        Column(Modifier.offset(y = detailsOffset), horizontalAlignment = Alignment.CenterHorizontally) {
            MoneyScreen(detailsOffset.value)
        }
    }
    AnimatedVisibility(
        visible = isNativeCoinSelected,
        enter = fadeIn(tween(500, delayMillis = 200)),
        exit = fadeOut(tween(500))
    ) {
        Column(Modifier.offset(y = detailsOffset), horizontalAlignment = Alignment.CenterHorizontally) {
            WalletTabScreen(detailsOffset)
        }
    }
}

/**
 * Draws the large centered amount of an expanded card. It uses the same formatAmount text as the
 * collapsed view, followed by amount[1] at 32 sp, at 65 percent alpha and shifted 5 dp down to sit
 * near the larger figure's baseline.
 */
@Composable
fun BoxScope.showCenterAmount(amount: ImmutableList<String>, color: Color, showLogo: Boolean) {
    Row(Modifier.align(Alignment.Center), verticalAlignment = Alignment.CenterVertically) {
        if (showLogo) {
            Image(
                painterResource(R.drawable.ic_logo_no_padding),
                "Acme icon",
                Modifier.size(32.dp).offset(y = 4.dp),
                colorFilter = ColorFilter.tint(ColorTokens.Dark)
            )
            HorizontalSpacer(8.dp)
        }
        Text(
            formatAmount(amount, showLogo),
            textAlign = TextAlign.Right,
            style = MaterialTheme.typography.centerAmount().copy(color = color)
        )
        HorizontalSpacer(4.dp)
        Text(
            amount[1],
            Modifier.alpha(0.65f).offset(y = 5.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.centerAmount()
                .copy(color = color, fontSize = 32.sp, lineHeight = 38.4.sp)
        )
    }
}

/**
 * Draws the clickable reserved amount pill. It is a BoxScope extension because both styles align
 * it within the card's Box.
 */
@Composable
fun BoxScope.showReservedAmount(reserved: String, isExpanded: Boolean, onClick: () -> Unit) {
    // Both modifier builders are remembered against the receiving BoxScope, so they are not
    // rebuilt on every recomposition. applyIfElse receives them together with isExpanded.
    val expandedStyle: Modifier.() -> Modifier = remember(this) {
        { align(Alignment.BottomCenter).background(ColorTokens.Light) }
    }
    val collapsedStyle: Modifier.() -> Modifier = remember(this) {
        {
            align(Alignment.BottomStart)
                .background(ColorTokens.Dark.copy(alpha = 0.05f), RoundedCornerShape(16.dp))
        }
    }
    // A dedicated interaction source with indication set to null makes the pill clickable without
    // any press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .applyIfElse(isExpanded, expandedStyle, collapsedStyle)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.Lanbetor_Card_Reserved_Amount_Prefix),
            style = MaterialTheme.typography.smallLabel().copy(color = ColorTokens.Muted)
        )
        HorizontalSpacer(4.dp)
        Image(
            painterResource(R.drawable.ic_logo_no_padding),
            "Acme icon",
            Modifier.size(10.dp),
            colorFilter = ColorFilter.tint(ColorTokens.Muted)
        )
        HorizontalSpacer(2.dp)
        Text(reserved, style = MaterialTheme.typography.smallValue().copy(color = ColorTokens.Muted))
        HorizontalSpacer(4.dp)
        // No size modifier is set, so the info icon takes the intrinsic size of its drawable.
        Image(
            painterResource(R.drawable.ic_info),
            "Info icon",
            colorFilter = ColorFilter.tint(ColorTokens.Muted)
        )
    }
}

/**
 * Stacks the three cards in drawing order dollar, crypto, native coin, so later cards draw over
 * earlier ones. Each card stays visible only while nothing is expanded or while it is the expanded
 * card.
 */
@Composable
fun showWalletLayout(
    state: WalletTabViewState,
    onCardSelected: (AmountKind) -> Unit,
    onReservedAmountClick: () -> Unit
) {
    // The extra offsets of 0, 80 and 160 dp stack each 210 dp card 80 dp below the previous one,
    // so the cards overlap. With actionEnabled and nothing selected, the dollar, crypto and native
    // coin cards sit at 392, 472 and 552 dp.
    val nativeCoinOffset by rememberSlideOffset(state, AmountKind.Lanbetor, 160.dp)
    val cryptoOffset by rememberSlideOffset(state, AmountKind.ScanActionIdle, 80.dp)
    val dollarOffset by rememberSlideOffset(state, AmountKind.Money)
    Box(Modifier.offset(y = dollarOffset)) {
        val selected = state.currentExpandedState
        AnimatedVisibility(
            visible = selected == AmountKind.None || selected == AmountKind.Money,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            showDollarCard(state.moneyCardData, onClick = { onCardSelected(AmountKind.Money) })
        }
    }
    Box(Modifier.offset(y = cryptoOffset)) {
        val selected = state.currentExpandedState
        AnimatedVisibility(
            visible = selected == AmountKind.None || selected == AmountKind.ScanActionIdle,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            showCryptoCard(state.cryptoCardData, state.pendingRewardsAmount, onClick = { onCardSelected(AmountKind.ScanActionIdle) })
        }
    }
    // When isWldVisible is false, the native coin card is left out entirely. showWalletBody then
    // moves the status header up by the card's 80 dp step.
    if (state.isWldVisible) {
        Box(Modifier.offset(y = nativeCoinOffset)) {
            val selected = state.currentExpandedState
            AnimatedVisibility(
                visible = selected == AmountKind.None || selected == AmountKind.Lanbetor,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                showNativeCoinCard(
                    state.lanbeTorCardData,
                    state.lanbetorUsdAmount,
                    state.lanbeTorReservedAmount,
                    onClick = { onCardSelected(AmountKind.Lanbetor) },
                    onReservedAmountClick = onReservedAmountClick
                )
            }
        }
    }
}

/**
 * Shown only while no card is expanded, with checks in priority order: a loading spinner first,
 * then the grant item when the content data reports an error, then the balance list when actions
 * are enabled. Otherwise the section is empty.
 */
@Composable
fun showDetailsSection(
    state: WalletTabViewState,
    onPrimaryGrantClick: () -> Unit,
    onSecondaryGrantClick: () -> Unit,
    onTokenClick: (TransactionType) -> Unit
) {
    AnimatedVisibility(
        visible = state.currentExpandedState == AmountKind.None,
        modifier = Modifier.padding(top = 52.dp),
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(300))
    ) {
        if (state.isLoadingTabData) {
            LoadingSpinner()
        } else if (state.aboveStackedCardsContentData.isError) {
            showGrantItem(state.aboveStackedCardsContentData, onPrimaryGrantClick, onSecondaryGrantClick)
        } else if (state.aboveStackedCardsBalanceContentData.actionEnabled) {
            showDetailList(state.aboveStackedCardsBalanceContentData, onTokenClick)
        }
    }
}

/**
 * Emits two Text nodes without a container of its own, so the caller's layout places them. Every
 * caller in this file wraps the call in a Row, which puts them side by side.
 */
@Composable
fun showTwoLineText(title: String, caption: String, color: Color) {
    Text(
        title,
        textAlign = TextAlign.Right,
        style = MaterialTheme.typography.splitAmount().copy(color = color)
    )
    HorizontalSpacer(4.dp)
    Text(
        caption,
        Modifier.alpha(0.65f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.splitAmount().copy(color = color)
    )
}

/**
 * Wires the wallet UI to a view model that Koin resolves under the "home/wallet-tab" qualifier.
 * Every callback becomes a dispatched action: a reserved amount tap sends Retry, and a secondary
 * grant tap sends OnAdditionalOptionsClicked with DEPOSIT.
 */
@Composable
fun WalletScreen(
    viewModel: LocalStateViewModel<WalletTabViewState> = koinViewModel(qualifier = named("home/wallet-tab"))
) {
    // The current value is read on each composition, so every new state emitted on stateFlow
    // recomposes the whole screen.
    val state = viewModel.stateFlow.collectAsState().value
    val scrollState = rememberScrollState()
    showWalletContent(
        state,
        onCardSelected = { viewModel.dispatch(WalletTabAction.OnCardClicked(it)) },
        onEndActionClick = { viewModel.dispatch(NavigationAction.GoToSettings) },
        onPrimaryGrantClick = { viewModel.dispatch(NavigationAction.GoToGrants) },
        onSecondaryGrantClick = { viewModel.dispatch(WalletTabAction.OnAdditionalOptionsClicked(TransactionType.DEPOSIT)) },
        onStartActionClick = { viewModel.dispatch(NavigationAction.GoToScanner) },
        onTokenClick = { viewModel.dispatch(WalletTabAction.OnAdditionalOptionsClicked(it)) },
        onReservedAmountClick = { viewModel.dispatch(WalletTabAction.Retry) },
        scrollState = scrollState,
        onRefresh = { viewModel.dispatch(WalletTabAction.Refresh) }
    )
    // Both effects are keyed on Unit. Start is dispatched once when the screen enters composition
    // and Stop once when it leaves, and recomposition does not repeat either one.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WalletTabAction.Start)
    }
    DisposableEffect(Unit) {
        onDispose { viewModel.dispatch(WalletTabAction.Stop) }
    }
}

/**
 * Combines the pull-to-refresh body with a top bar that crossfades between the scan and settings
 * buttons and a close button. The scroll state is shared by both, so the top bar can react to
 * scrolling of the body.
 */
@Composable
fun showWalletContent(
    state: WalletTabViewState,
    onCardSelected: (AmountKind) -> Unit,
    onEndActionClick: () -> Unit,
    onPrimaryGrantClick: () -> Unit,
    onSecondaryGrantClick: () -> Unit,
    onStartActionClick: () -> Unit,
    onTokenClick: (TransactionType) -> Unit,
    onReservedAmountClick: () -> Unit,
    scrollState: ScrollState,
    onRefresh: () -> Unit
) {
    // Becomes true once the body scrolls at all. It turns on the divider under whichever top bar
    // is showing.
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }
    // The refreshing flag comes from the view state, so the indicator stops only when the state
    // reports that refreshing has ended.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
    Box(Modifier.screenInsets()) {
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize().background(ColorTokens.Dark),
            indicator = { indicatorState, trigger -> SwipeRefreshIndicator(indicatorState, trigger) }
        ) {
            // Push the cards down while the user pulls to refresh
            val pullOffset by animateDpAsState(
                if (swipeRefreshState.isSwipeInProgress && swipeRefreshState.indicatorOffset > 0f) {
                    (swipeRefreshState.indicatorOffset / 3.5).toFloat().dp
                } else {
                    // The raw indicatorOffset divided by 3.5 is used directly as dp, so an offset
                    // of 70 becomes 20.dp. When the swipe ends, the padding animates back to zero.
                    0.dp
                }
            )
            showWalletBody(
                state,
                onCardSelected,
                onPrimaryGrantClick,
                onSecondaryGrantClick,
                onTokenClick,
                onReservedAmountClick,
                scrollState,
                Modifier.padding(top = pullOffset)
            )
        }
        // The crossfade runs only when the screen switches between no card expanded and some card
        // expanded. Switching from one expanded card to another does not trigger it.
        Crossfade(targetState = state.currentExpandedState != AmountKind.None) { isCardSelected ->
            if (isCardSelected) {
                val selectedCard = state.currentExpandedState
                // The alpha rises from 0 with no scroll to 1 at 100 px, so a scroll of 50 gives
                // 0.5. remember has no key, so the derived value keeps the selectedCard captured
                // when this branch first composed; only scroll changes update it.
                val topBarAlpha by remember {
                    derivedStateOf {
                        if (selectedCard == AmountKind.None) 0f else (scrollState.value / 100f).coerceIn(0f, 1f)
                    }
                }
                TopBar(backgroundColor = ColorTokens.Dark.copy(alpha = topBarAlpha), isTransparent = false, showDivider = false) {
                    // Closing sends the kind that is already expanded. This is the same value that
                    // the card's own click and its BackHandler send.
                    showCloseButton(onClick = { onCardSelected(state.currentExpandedState) }, showDivider = isScrolled.value)
                }
            } else {
                TopBar(backgroundColor = ColorTokens.TopBarBackground, isTransparent = false, showDivider = false) {
                    showActionButtons(onStartActionClick, onEndActionClick, isScrolled.value)
                }
            }
        }
    }
}

/**
 * Adds a "$" prefix to an amount string that is already formatted.
 */
@Composable
fun showDollarAmount(amount: String, modifier: Modifier = Modifier) {
    Text(
        "\$" + amount,
        modifier,
        style = MaterialTheme.typography.dollarAmount().copy(color = ColorTokens.Muted)
    )
}

/**
 * Shows the total balance from pre-split integer and fraction strings, followed by a row of action
 * items. The integer part, the dot and the fraction share a last baseline, and the dot and
 * fraction use the dimmer tertiary color.
 */
@Composable
fun showDetailList(balance: ScanUiState, onTokenClick: (TransactionType) -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(32.dp)
        Text(
            balance.title,
            Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2.copy(color = ColorTokens.Tertiary)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "\$",
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.balanceCurrency().copy(color = ColorTokens.Light)
            )
            HorizontalSpacer(4.dp)
            Text(
                balance.amountInteger,
                Modifier.alignBy(LastBaseline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.balanceAmount().copy(color = ColorTokens.Light)
            )
            Text(
                ".",
                Modifier.alignBy(LastBaseline),
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.balanceAmount().copy(color = ColorTokens.Tertiary)
            )
            Text(
                balance.amountFraction,
                Modifier.alignBy(LastBaseline),
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.balanceAmount().copy(color = ColorTokens.Tertiary)
            )
        }
        VerticalSpacer(16.dp)
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Each entry in balance.actions becomes one item, and its click is passed through
            // onTokenClick. In WalletScreen that click dispatches OnAdditionalOptionsClicked.
            for (token in balance.actions) {
                AdditionalOptionItem(token, Modifier, onTokenClick, enabledTextColor = ColorTokens.Light)
            }
        }
        VerticalSpacer(80.dp)
    }
}

/**
 * Shows the grant prompt with an icon, title, subtitle and button. In WalletScreen, the primary
 * click navigates to grants and the secondary click dispatches a DEPOSIT options action.
 */
@Composable
fun showGrantItem(grant: ScanToolbarState, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Header grants draw their own image. NoBalance grants get the standard tinted 64 dp
        // icon.
        if (grant is ScanToolbarState.Header) {
            Image(painterResource(grant.iconRes), "ScanToolbarState icon", Modifier.size(64.dp))
        } else if (grant is ScanToolbarState.NoBalance) {
            TintedIcon(IconColors.Neutral, grant.iconRes, Modifier.size(64.dp), iconSize = 18.dp)
        }
        VerticalSpacer(24.dp)
        Text(
            grant.title,
            Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2.copy(color = ColorTokens.Light)
        )
        VerticalSpacer(16.dp)
        Text(
            grant.subtitle,
            Modifier.padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(color = ColorTokens.Secondary)
        )
        VerticalSpacer(32.dp)
        // The when has no else, so it only compiles while ScanToolbarState's subtypes are exactly Header and
        // NoBalance. A new subtype must be handled here.
        val onClick = when (grant) {
            is ScanToolbarState.Header -> onPrimaryClick
            is ScanToolbarState.NoBalance -> onSecondaryClick
        }
        showLinkButton(grant.buttonText, onClick)
        VerticalSpacer(60.dp)
    }
}

/**
 * Draws the status header with a fixed dollar icon and the title and subtitle from StatusState,
 * inset by 44 dp on each side.
 */
@Composable
fun showDollarCardHeader(header: StatusState) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        TintedIcon(IconColors.Neutral, R.drawable.ic_dollar, Modifier.size(64.dp), iconSize = 18.dp)
        VerticalSpacer(24.dp)
        Text(
            header.title,
            Modifier.padding(horizontal = 44.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.Light)
        )
        VerticalSpacer(16.dp)
        Text(
            header.subtitle,
            Modifier.padding(horizontal = 44.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.cardSubtitle().copy(color = ColorTokens.Secondary)
        )
        VerticalSpacer(48.dp)
    }
}

/**
 * Draws the crypto card. card.canClaim serves as its expanded flag, adding 24 dp of top padding
 * and enabling a back handler that sends the same click as tapping the card. card.isError marks
 * the card as locked, and lockedAmount feeds the locked badge.
 */
@Composable
fun showCryptoCard(card: ScanErrorState, lockedAmount: Double?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    VerticalSpacer(12.dp)
    // The handler is enabled only while the card is expanded, so the system back button collapses
    // the card instead of leaving the screen.
    BackHandler(enabled = card.canClaim) { onClick() }
    Box(
        modifier
            .padding(horizontal = 24.dp)
            .padding(top = if (card.canClaim) 24.dp else 0.dp)
            .fillMaxWidth()
            .height(210.dp)
            .cardShadow(cornerRadius = 16.dp)
            .background(ColorTokens.ButtonBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
    ) {
        Image(
            painterResource(R.drawable.bg_crypto_card),
            "background",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        showCardItem(
            card.title,
            card.amount,
            color = ColorTokens.Light,
            isExpanded = card.canClaim,
            isLocked = card.isError,
            lockedAmount = lockedAmount
        )
    }
}

/**
 * Draws the round close button at the start of the top bar, with a divider along the bottom edge
 * while the body is scrolled.
 */
@Composable
fun showCloseButton(onClick: () -> Unit = {}, showDivider: Boolean) {
    Box(Modifier.fillMaxSize()) {
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .padding(start = 24.dp)
                .background(ColorTokens.ButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(painterResource(R.drawable.ic_close), "Close icon", tint = ColorTokens.Light)
        }
        if (showDivider) {
            Divider(Modifier.align(Alignment.BottomCenter), thickness = 1.5.dp)
        }
    }
}

/**
 * Draws the dollar card with the same expand and back behavior as the crypto card, but without a
 * shadow. It passes no lockedAmount, so a locked dollar card shows no amount while collapsed and
 * no badge while expanded.
 */
@Composable
fun showDollarCard(card: ScanErrorState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BackHandler(enabled = card.canClaim) { onClick() }
    Box(
        modifier
            .padding(horizontal = 24.dp)
            .padding(top = if (card.canClaim) 24.dp else 0.dp)
            .fillMaxWidth()
            .height(210.dp)
            .background(ColorTokens.DollarCardBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
    ) {
        Image(
            painterResource(R.drawable.bg_dollar_card),
            "background",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        showCardItem(card.title, card.amount, isExpanded = card.canClaim, isLocked = card.isError)
    }
}

/**
 * Draws the scan button at the start and the settings button at the end of the top bar.
 * WalletScreen maps them to GoToScanner and GoToSettings.
 */
@Composable
fun showActionButtons(onStartClick: () -> Unit = {}, onEndClick: () -> Unit = {}, showDivider: Boolean) {
    Box(Modifier.fillMaxSize()) {
        IconButton(
            onClick = { onStartClick() },
            modifier = Modifier
                .padding(start = 24.dp)
                .background(ColorTokens.ButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(painterResource(R.drawable.ic_scan), "Scan icon", tint = ColorTokens.Light)
        }
        IconButton(
            onClick = { onEndClick() },
            modifier = Modifier
                .padding(end = 24.dp)
                .background(ColorTokens.ButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterEnd)
        ) {
            Icon(painterResource(R.drawable.ic_settings), "Settings icon", tint = ColorTokens.Light)
        }
        if (showDivider) {
            Divider(Modifier.align(Alignment.BottomCenter), thickness = 1.5.dp)
        }
    }
}

/**
 * Lays out the scrolling body. Inside one Box, the detail pages, the details section, the status
 * header and the cards are drawn in that order, so the cards end up on top.
 */
@Composable
fun showWalletBody(
    state: WalletTabViewState,
    onCardSelected: (AmountKind) -> Unit,
    onPrimaryGrantClick: () -> Unit,
    onSecondaryGrantClick: () -> Unit,
    onTokenClick: (TransactionType) -> Unit,
    onReservedAmountClick: () -> Unit,
    scrollState: ScrollState,
    modifier: Modifier
) {
    // Whenever the expanded card changes, including closing it, the body scrolls back to the top.
    // This way both the detail page and the restored stack start from the top.
    LaunchedEffect(state.currentExpandedState) {
        scrollState.scrollTo(0)
    }
    // Without the native coin card, the header moves up by 80 dp, which matches that card's extra
    // slide offset. The result is 744 dp instead of 824 dp.
    val headerTopPadding = 824.dp - (if (state.isWldVisible) 0.dp else 80.dp)
    Column(
        modifier
            .padding(top = if (state.currentExpandedState is AmountKind.None) 56.dp else 0.dp)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Box {
            showCardBackground(state)
            showDetailsSection(state, onPrimaryGrantClick, onSecondaryGrantClick, onTokenClick)
            Box(Modifier.padding(top = headerTopPadding)) {
                showStatusAnimated(state)
            }
            showWalletLayout(state, onCardSelected, onReservedAmountClick)
        }
        VerticalSpacer(32.dp)
    }
}

/**
 * Draws the native coin card on a light background. isNativeCoin turns on the logo, the USD value
 * and the reserved amount in showCardItem. No lockedAmount is passed, so this card never shows the
 * locked badge.
 */
@Composable
fun showNativeCoinCard(
    card: ScanErrorState,
    usdValue: String,
    reservedAmount: String,
    onClick: () -> Unit,
    onReservedAmountClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BackHandler(enabled = card.canClaim) { onClick() }
    Box(
        modifier
            .padding(horizontal = 24.dp)
            .padding(top = if (card.canClaim) 24.dp else 0.dp)
            .fillMaxWidth()
            .height(210.dp)
            .background(ColorTokens.Light, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
    ) {
        Image(
            painterResource(R.drawable.bg_lanbetor_card),
            "background",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        showCardItem(
            card.title,
            card.amount,
            isExpanded = card.canClaim,
            isLocked = card.isError,
            isNativeCoin = true,
            usdValue = usdValue,
            reservedAmount = reservedAmount,
            onReservedAmountClick = onReservedAmountClick
        )
    }
}

/**
 * Builds the main part of an amount from amount[0], adding a trailing dot only when amount[1] is
 * not empty. The "$" prefix is dropped whenever the logo is shown. For example, ["12", "50"]
 * becomes "$12." or "12.", and ["12", ""] becomes "$12" or "12".
 */
fun formatAmount(amount: ImmutableList<String>, showLogo: Boolean) = when {
    amount[1].isNotEmpty() -> (if (showLogo) "" else "\$") + amount[0] + "."
    showLogo -> amount[0]
    else -> "\$" + amount[0]
}

// Cards slide down out of view unless they are the selected one or all cards are shown
@Composable
fun rememberSlideOffset(state: WalletTabViewState, card: AmountKind, extraOffset: Dp = 0.dp): State<Dp> {
    // With actionEnabled and nothing selected, targets are 392 dp plus extraOffset, or 422 dp
    // without it. When the crypto card is selected, it moves to 62 dp and the others slide to 492
    // dp plus their extra offset, which gives 492 dp for the dollar card and 652 dp for the native
    // coin card.
    var baseOffset = if (state.aboveStackedCardsBalanceContentData.actionEnabled) 392.dp else 422.dp
    var target = 62.dp
    val selected = state.currentExpandedState
    if (selected != AmountKind.None) {
        if (selected != card) {
            baseOffset += 100.dp
            target = baseOffset + extraOffset
        }
    } else {
        target = baseOffset + extraOffset
    }
    // Returns the animated State so callers can delegate to it with by. Each change of target
    // animates over 350 ms.
    return animateDpAsState(target, tween(350))
}
