/*
 * Renders a paged crypto-deposit tutorial. TutorialRoute reads UI state from a Koin-provided view
 * model and turns clicks into PaymentEvent dispatches, while TutorialScaffold lays out a top bar,
 * the pages and the controls beneath them. A single PagerState, remembered in the scaffold, is
 * handed to both PagerContent and PagerControls. The controls read its current page and scroll it,
 * so the buttons always match the page on screen. Each page shows an icon, a title, a subtitle and
 * optional extra content chosen by its AdditionalInfo type.
 */
@file:OptIn(ExperimentalPagerApi::class)

package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.systemBarsPadding
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.lanbetor.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.payment.event.PaymentEvent
import app.deposit2.DepositDetailsStore
import app.store.state
import app.deposit.ui.TopBar
import app.ui.components2.AppBar
import app.ui.components2.AppButton
import app.ui.components2.ButtonStyle
import app.ui.components2.TintedIcon
import app.ui.components2.IconRow
import app.ui.components2.appClickable
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.captionText
import app.ui.compose2.labelText
import app.ui.modifiers.dropShadow
import deposit4.CryptoTutorialPage
import deposit4.AdditionalInfo

/**
 * Picks the buttons from the current page. The first page gets one Continue button, the last page
 * gets Back and Finish, and every page between gets Back and Next. With 4 pages, page 0 shows
 * Continue, pages 1 and 2 show Back and Next, and page 3 shows Back and Finish.
 */
@Composable
fun PagerControls(
    pagerState: PagerState,
    continueButton: String,
    nextButton: String,
    backButton: String,
    finishButton: String,
    onFinishClicked: () -> Unit,
) {
    // animateScrollToPage is a suspend call, so click handlers launch it in this
    // composition-scoped scope, which is cancelled when the controls leave the composition.
    val coroutineScope = rememberCoroutineScope()
    Column {
        // The dot indicator is drawn only when there is more than one page to move between.
        if (pagerState.pageCount > 1) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                spacerHeight(8.dp)
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = ColorTokens.textSecondary,
                    indicatorWidth = 6.dp,
                    spacing = 6.dp,
                )
            }
        }
        spacerHeight(24.dp)
        // Page 0 is matched first, so a one-page pager (where pageCount - 1 is also 0) shows
        // Continue, and its pageCount check launches no scroll. Because of this order, the
        // last-page branch only runs at index 1 or higher.
        when (pagerState.currentPage) {
            0 -> {
                AppButton(
                    text = continueButton,
                    height = 48.dp,
                    onClick = {
                        if (pagerState.pageCount > 1) coroutineScope.launch {
                            pagerState.animateScrollToPage(
                                1,
                            )
                        }
                    },
                )
            }

            pagerState.pageCount - 1 -> DualButtons(
                onFirstButtonClicked = {
                    coroutineScope.launch {
                        // On the last-page branch currentPage is at least 1, so the target is
                        // never below 0. For example, with 3 pages, Back on page 2 scrolls to page
                        // 1.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                firstButton = backButton,
                onSecondButtonClick = onFinishClicked,
                secondButton = finishButton,
            )

            else -> DualButtons(
                onFirstButtonClicked = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                firstButton = backButton,
                onSecondButtonClick = {
                    if (pagerState.pageCount > pagerState.currentPage - 1) {
                        coroutineScope.launch {
                            // Only reached on middle pages, so currentPage + 1 is at most the last
                            // index. For example, with 4 pages, Next on page 2 goes to page 3.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                secondButton = nextButton,
            )
        }
        spacerHeight(24.dp)
    }
}

/**
 * Lays out two buttons of equal width in a row. Each has weight 1f and they are 12dp apart. The
 * first uses the secondary style, and the outer edges get 24dp of padding.
 */
@Composable
fun DualButtons(
    firstButton: String,
    secondButton: String,
    buttonHeight: Dp = 48.dp,
    onFirstButtonClicked: () -> Unit,
    onSecondButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppButton(
            modifier = Modifier.padding(start = 24.dp).weight(1f),
            style = ButtonStyle.Secondary(),
            text = firstButton,
            elevation = 0.dp,
            height = buttonHeight,
            onClick = onFirstButtonClicked,
        )

        AppButton(
            modifier = Modifier.padding(end = 24.dp).weight(1f),
            text = secondButton,
            elevation = 0.dp,
            height = buttonHeight,
            onClick = onSecondButtonClick,
        )
    }
}

/**
 * Shows the exchange icons at 44dp each, with extra vertical padding that separates the row from
 * the subtitle above.
 */
@Composable
fun PageImage(
    data: AdditionalInfo.ExchangeIcons,
) {
    IconRow(Modifier.padding(horizontal = 16.dp, vertical = 32.dp), data.icons, 44.dp)
}

/**
 * Clipping comes before appClickable so the click feedback stays inside the rounded 9dp shape. The
 * first padding is an outer margin, and the last one is inner space drawn over the background.
 */
@Composable
fun CopyButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(9.dp))
            .appClickable { onClick() }
            .background(ColorTokens.buttonBackground, RoundedCornerShape(9.dp))
            .padding(horizontal = 12.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.Copy_Label),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelText.copy(color = ColorTokens.textSecondary),
        )
    }
}

/**
 * The store is looked up under the "deposit/crypto-tutorial" qualifier. Each new state it emits
 * recomposes the scaffold with fresh strings and pages. Back, copy and finish clicks are forwarded
 * as events rather than handled here.
 */
@Composable
fun TutorialRoute(
    viewModel: DepositDetailsStore = koinViewModel(qualifier = named("deposit/crypto-tutorial")),
) {
    val uiState by viewModel.state.collectAsState()

    TutorialScaffold(
        screenTitle = uiState.screenTitle,
        pages = uiState.pages,
        continueButton = uiState.continueButton,
        nextButton = uiState.nextButton,
        finishButton = uiState.finishButton,
        backButton = uiState.backButton,
        onBackClicked = { viewModel.dispatch(PaymentEvent.BackClicked) },
        onCopyWalletAddressClicked = { viewModel.dispatch(PaymentEvent.CopyWalletAddressClicked) },
        onPageFinishClicked = { viewModel.dispatch(PaymentEvent.FinishClicked) },
    )
}

/**
 * Owns the PagerState shared by content and controls. SpaceBetween pins the controls to the
 * bottom, under the pager, which takes the remaining height.
 */
@Composable
fun TutorialScaffold(
    screenTitle: String,
    pages: List<CryptoTutorialPage>,
    continueButton: String,
    nextButton: String,
    backButton: String,
    finishButton: String,
    onBackClicked: () -> Unit,
    onCopyWalletAddressClicked: () -> Unit,
    onPageFinishClicked: () -> Unit,
) {
    // Remembered here rather than in a child so that PagerContent and PagerControls see the same
    // page index across recompositions.
    val pagerState = rememberPagerState()

    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        AppBar(backgroundColor = ColorTokens.surface) {
            TopBar(onBackClicked, screenTitle)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            PagerContent(
                pages = pages,
                pagerState = pagerState,
                onCopyWalletAddressClicked = onCopyWalletAddressClicked,
            )
            PagerControls(
                pagerState = pagerState,
                continueButton = continueButton,
                nextButton = nextButton,
                backButton = backButton,
                finishButton = finishButton,
                onFinishClicked = onPageFinishClicked,
            )
        }
    }
}

/**
 * The ColumnScope receiver is needed for weight(1f), which gives the pager all height left over
 * after the controls. When pages is empty nothing is drawn, but the caller still draws the
 * controls.
 */
@Composable
fun ColumnScope.PagerContent(
    pages: List<CryptoTutorialPage>,
    pagerState: PagerState,
    onCopyWalletAddressClicked: () -> Unit,
) {
    if (pages.isEmpty()) return

    HorizontalPager(
        count = pages.size,
        modifier = Modifier.fillMaxWidth().weight(1f),
        state = pagerState,
    ) { page ->
        val pageData = pages[page]
        // Each page scrolls vertically on its own, so tall content such as a wallet address plus
        // its hint stays reachable without pushing the controls off screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            spacerHeight(64.dp)
            TintedIcon(
                pageData.iconColors,
                pageData.icon,
                // No shadow when the icon color matches the background color.
                alpha = if (pageData.iconColors.backgroundColor == ColorTokens.background) 0f else 0.5f,
            )
            spacerHeight(32.dp)
            Text(
                text = pageData.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary),
            )
            spacerHeight(16.dp)
            Text(
                text = pageData.subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary),
            )
            spacerHeight(8.dp)

            // Only ExchangeIcons and WalletAddress add content under the subtitle.
            // NoAdditionalInfo and any other subtype render nothing.
            when (val additionalInfo = pageData.additionalInfo) {
                is AdditionalInfo.ExchangeIcons -> PageImage(additionalInfo)

                is AdditionalInfo.WalletAddress -> WalletAddressContent(
                    data = additionalInfo,
                    onCopyWalletAddressClicked = onCopyWalletAddressClicked,
                )

                AdditionalInfo.NoAdditionalInfo -> {}
                else -> {}
            }
        }
    }
}

/**
 * Stacks the address row above a centered hint in tertiary caption text.
 */
@Composable
fun WalletAddressContent(
    data: AdditionalInfo.WalletAddress,
    onCopyWalletAddressClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        WalletAddressRow(data.walletAddress, onCopyWalletAddressClicked)
        Text(
            text = data.hint,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.captionText.copy(color = ColorTokens.textTertiary),
        )
    }
}

@Composable
fun WalletAddressRow(
    walletAddress: String,
    onCopyWalletAddressClicked: () -> Unit,
) {
    // The padding comes before the shadow and background, so it leaves room around the card for
    // the shadow to show. SpaceBetween keeps the copy button at the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .dropShadow()
            .background(ColorTokens.surface, RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = walletAddress,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary),
        )
        // The copy button carries no address itself. Its click only reports the action through the
        // callback passed down from TutorialRoute.
        CopyButton(onCopyWalletAddressClicked)
    }
}
