/*
 * Shows the screen for a received airdrop reward. AirdropRewardScreen reads a RewardViewState for
 * one airdrop id from a Koin-provided view store and hands its strings and callbacks to
 * RewardReceivedLayout. That layout draws a headline, a blurred cover card, a buy-more row and the
 * closing footer from RewardReceivedContent. User taps go back to the store as AirdropAction
 * dispatches (Confirm, OnBuyClicked, ShareReward), and a Refresh is dispatched when the screen
 * enters composition. The layout composables keep no state of their own apart from scroll
 * position.
 */
package talsaria

import airdrop.AirdropAction
import airdrop.AirdropsState
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lanbetor.R
import app.ui.components2.TextButton
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import reward.BlurredCoverSection
import airdrop.view.RewardViewState
import token.Token
import app.store.MappedViewStore
import app.ui.compose2.ColorTokens
import theme.body
import app.ui.compose2.buttonLabel

/**
 * The default view store is resolved by Koin with a route-string qualifier, so a definition
 * registered under that exact name must exist or the lookup fails at composition.
 */
@Composable
fun AirdropRewardScreen(
    airdropId: String,
    viewStore: MappedViewStore<String, AirdropsState, RewardViewState> = koinViewModel(
        qualifier = named("home/airdrops/reward-pending?airdropId={AIRDROP_ID}")
    ),
) {
    // A null state value falls back to RewardViewState.DEFAULT, so the layout below always gets
    // non-null strings to render.
    val viewState = viewStore.stateFlow(airdropId).collectAsState().value ?: RewardViewState.DEFAULT

    // The lambdas read viewState from the current composition, so Buy builds its Token.Symbol from
    // whatever tokenSymbol the latest collected state holds.
    RewardReceivedLayout(
        onClose = { viewStore.dispatch(AirdropAction.Confirm) },
        onBuyClicked = { viewStore.dispatch(AirdropAction.OnBuyClicked(Token.Symbol(viewState.tokenSymbol.value))) },
        onShare = {
            viewStore.dispatch(AirdropAction.ShareReward(image = it))
        },
        readyLevelRewardInUSD = viewState.readyLevelRewardInUSD,
        tokenIconHexaUrl = viewState.tokenIconHexaUrl,
        currency = viewState.currency,
        coverImageUrl = viewState.coverImageUrl
    )
    // Keyed on Unit, this effect runs once each time the screen enters composition, not on
    // recomposition, so a changed airdropId alone does not trigger another Refresh.
    LaunchedEffect(key1 = Unit, block = {
        viewStore.dispatch(AirdropAction.Refresh)
    })
}

/**
 * Footer with an info line and a close button. AirdropRewardScreen wires its onClose to
 * AirdropAction.Confirm through RewardReceivedLayout.
 */
@Composable
fun RewardReceivedContent(
    onClose: () -> Unit,
) {
    Column {
        spacerHeight(16.dp)
        Text(
            text = stringResource(R.string.Drops_Reward_Received_Text_Info),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body.copy(color = ColorTokens.secondary),
        )
        spacerHeight(16.dp)
        TextButton(
            text = stringResource(R.string.Drops_Reward_Received_Button_Close_Lesson),
            horizontalPadding = 0.dp,
            onClick = { onClose() },
        )
        spacerHeight(26.dp)
    }
}

/**
 * The callbacks default to no-ops, so the layout can be called with only the four display strings.
 */
@Composable
internal fun RewardReceivedLayout(
    onClose: () -> Unit = {},
    onBuyClicked: () -> Unit = {},
    onShare: (Bitmap) -> Unit = {},
    readyLevelRewardInUSD: String,
    tokenIconHexaUrl: String,
    currency: String,
    coverImageUrl: String
) {
    // The insets paddings come before background and fillMaxSize, so the painted area stops at the
    // system bars. verticalScroll comes last, so the horizontal padding stays fixed around the
    // scrolling content.
    Column(
        Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(ColorTokens.background)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            spacerHeight(130.dp)
            Text(
                text = stringResource(R.string.Drops_Reward_Received_Headline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.primary),
            )
            spacerHeight(8.dp)
            // rewardAmount is the localized token-amount string with the currency inserted. The
            // unnamed false is allowed among named arguments only because it sits at
            // BlurredCoverSection's sixth parameter position.
            BlurredCoverSection(
                readyLevelRewardInUSD = readyLevelRewardInUSD,
                rewardAmount = stringResource(
                    R.string.Drops_Reward_Received_Text_Token_Amount,
                    currency
                ),
                tokenIconHexaUrl = tokenIconHexaUrl,
                onShare = onShare,
                coverImageUrl = coverImageUrl,
                false,
                shareButtonText = stringResource(R.string.Drops_Reward_Received_Button_Share),
                startClaimingText = stringResource((R.string.Drops_Reward_Received_Text_Start_Claiming))
            )
            spacerHeight(20.dp)
            // The clickable is on the whole Row, so the icon, label and chevron share one tap
            // target that calls onBuyClicked.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { onBuyClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads this icon from the same tokenIconHexaUrl that was passed to the cover
                // section above.
                Image(
                    painter = rememberImagePainter(data = tokenIconHexaUrl),
                    contentDescription = "Token icon",
                    modifier = Modifier.size(24.dp)
                )
                spacerWidth(4.dp)
                Text(
                    text = stringResource(
                        R.string.Drops_Reward_Received_Button_Buy_More,
                        currency
                    ),
                    style = MaterialTheme.typography.buttonLabel.copy(color = ColorTokens.primary)
                )
                spacerWidth(11.dp)
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Buy more",
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        // The footer is placed after the centered block in the outer column and forwards onClose
        // unchanged.
        RewardReceivedContent(onClose = onClose)
    }

}
