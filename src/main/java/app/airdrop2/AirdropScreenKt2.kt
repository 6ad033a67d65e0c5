/*
 * Renders the screen shown after an airdrop level. airdropRoute reads the view model's state and
 * takes the USDC amount and cover fields from its lessons. It passes these, with the state's
 * labels, into airdropContent. That layout places a title and BlurredCoverSection above the
 * showRewardBanner button block. Taps and the loaded bitmap go back only as AirdropAction
 * dispatches, and the composables keep no state beyond the scroll position.
 */
package app.airdrop2

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import airdrop.AirdropAction
import airdrop.view.AirdropsUsdcRewardViewState
import app.wallet.tokens.WalletTokens
import app.reward.BlurredCoverSection
import app.store.LocalStateViewModel
import app.ui.components2.PrimaryButton
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.headlineStyle
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

/**
 * Builds the bottom block: a title, a primary button, and a clickable secondary text that appears
 * only when isLast is false.
 */
@Composable
internal fun showRewardBanner(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    primaryLabel: String,
    secondaryLabel: String,
    isLast: Boolean,
    title: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerHeight(16.dp)
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineStyle().copy(color = ColorTokens.textPrimary)
        )
        spacerHeight(16.dp)
        PrimaryButton(
            text = primaryLabel,
            horizontalPadding = 0.dp,
            onClick = { onPrimaryClick() }
        )
        // With isLast true, onSecondaryClick cannot be reached from this block, so the last level
        // offers only the primary action.
        if (!isLast) {
            spacerHeight(16.dp)
            Text(
                text = secondaryLabel,
                modifier = Modifier.clickable { onSecondaryClick() },
                style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.textPrimary)
            )
        }
        spacerHeight(26.dp)
    }
}

/**
 * By default the view model is resolved under the "airdrops-usdc-reward" Koin qualifier, and
 * callers can pass another instance instead.
 */
@Composable
internal fun airdropRoute(
    viewModel: LocalStateViewModel<AirdropsUsdcRewardViewState> = getViewModel(qualifier = named("airdrops-usdc-reward")),
) {
    // collectAsState recomposes the route on each emission, so the click lambdas below capture
    // state.isLastLevel from the latest composition.
    val state = viewModel.stateFlow.collectAsState().value
    // remember is keyed on the lessons, so rewardData follows later state updates.
    val rewardData = remember(state.lessons) { state.lessons }
    // Integer part of the USDC amount, "0" when it is missing, empty without reward data
    val rewardAmount = if (rewardData != null) {
        // For example, an amount of "12.50" with a USDC symbol gives "12". A non-USDC airdrop
        // fails takeIf and falls through to "0", as does a null amount.
        rewardData.airdrop.takeIf { WalletTokens.TokenSymbol.isUSDC(it.tokenSymbol) }?.amount?.split('.')?.firstOrNull() ?: "0"
    } else {
        ""
    }
    // levelName is taken from the reward's tokenIconHexaUrl and levelDescription from its
    // coverImageUrl; only the latter falls back to an empty string.
    val levelName = rewardData?.reward?.tokenIconHexaUrl
    val levelDescription = rewardData?.reward?.coverImageUrl ?: ""
    // The primary button (start the next level, or the deposit after the last) dispatches RewardPrimaryAction, share dispatches Open,
    // and a loaded bitmap is dispatched as ShareReward.
    airdropContent(
        onBackClick = { viewModel.dispatch(AirdropAction.RewardPrimaryAction(state.isLastLevel)) },
        onShareClick = { viewModel.dispatch(AirdropAction.Open) },
        onImageLoaded = { bitmap -> viewModel.dispatch(AirdropAction.ShareReward(bitmap)) },
        rewardAmount = rewardAmount,
        levelName = levelName,
        levelDescription = levelDescription,
        isLastLevel = state.isLastLevel,
        primaryButtonLabel = state.primaryButtonLabel,
        secondaryButtonLabel = state.secondaryButtonLabel,
        title = state.title,
        tokenAmountLabel = state.tokenAmountLabel,
        tokenShareText = state.tokenShareText,
        tokenStartClaimingText = state.tokenStartClaimingText,
        description = state.description,
        blurredLabel = state.blurredLabel
    )
    // Keyed on Unit, so Close (the screen's report; Init would close it) is dispatched once per entry into composition, after the first frame
    // has already rendered the current state.
    LaunchedEffect(Unit) {
        viewModel.dispatch(AirdropAction.Close)
    }
}

/**
 * All values and callbacks come from the caller, and onImageLoaded defaults to
 * EmptyBitmapCallback, so callers that ignore the bitmap can omit it.
 */
@Composable
internal fun airdropContent(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onImageLoaded: (Bitmap) -> Unit = EmptyBitmapCallback,
    rewardAmount: String,
    levelName: String?,
    levelDescription: String,
    isLastLevel: Boolean,
    primaryButtonLabel: String,
    secondaryButtonLabel: String,
    title: String,
    tokenAmountLabel: String,
    tokenShareText: String,
    tokenStartClaimingText: String,
    description: String,
    blurredLabel: String,
) {
    // The background is applied after the inset paddings, so it fills only the area inside the
    // system bars. SpaceBetween separates the header column from the banner.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(ColorTokens.screenBackground)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            spacerHeight(130.dp)

            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.highlight)
            )

            spacerHeight(8.dp)

            // The arguments are positional, so their order must match BlurredCoverSection's
            // parameter list; the section receives the negation of isLastLevel.
            BlurredCoverSection(
                rewardAmount,
                tokenAmountLabel,
                levelName,
                onImageLoaded,
                levelDescription,
                !isLastLevel,
                blurredLabel,
                tokenShareText,
                tokenStartClaimingText
            )
        }

        // onBackClick becomes the banner's primary action and onShareClick its secondary text,
        // while description is shown as the banner title.
        showRewardBanner(
            onBackClick,
            onShareClick,
            primaryButtonLabel,
            secondaryButtonLabel,
            isLastLevel,
            description
        )
    }
}
