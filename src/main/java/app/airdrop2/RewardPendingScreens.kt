/*
 * Renders the pending-reward screen for one airdrop in Jetpack Compose. AirdropRewardPendingScreen
 * resolves a MappedViewStore through Koin and collects the RewardViewState for the given
 * airdropId. It passes that state's fields into the stateless RewardPendingSheet. The sheet stacks
 * a headline, a BlurredCoverSection that stays unrevealed, and RewardPendingContent at the end.
 * User taps become AirdropAction dispatches: verify now sends Continue, verify later sends Cancel,
 * and share sends ShareReward with a Bitmap.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.filterNotNull
import airdrop.AirdropAction
import airdrop.AirdropsState
import airdrop.view.RewardViewState
import app.reward.BlurredCoverSection
import app.store.MappedViewStore
import app.ui.components2.AppButton
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyStyle
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Stateless bottom block with two actions: verify now is the primary AppButton and verify later is
 * tappable text; both lambdas come from the caller.
 */
@Composable
fun RewardPendingContent(
    onVerifyNow: () -> Unit,
    onVerifyLater: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerHeight(16f)
        Text(
            text = stringResource(R.string.Drops_Reward_Pending_Text_Reward),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyStyle().copy(color = ColorTokens.BodyText),
        )
        spacerHeight(16f)
        val buttonText =
            stringResource(R.string.Drops_Reward_Pending_Button_Verify_Now)
        AppButton(text = buttonText, horizontalPadding = 0.dp, onClick = onVerifyNow)
        spacerHeight(16f)

        // Verify later is a Text made clickable rather than a button, so it has no button styling
        // and only its text bounds respond to taps.
        Text(
            text = stringResource(R.string.Drops_Reward_Pending_Button_Verify_Later),
            modifier = Modifier.clickable { onVerifyLater() },
            style = MaterialTheme.typography.titleLarge.copy(color = ColorTokens.BodyText),
        )
        spacerHeight(26f)
    }
}

/**
 * The default store comes from Koin by a route-shaped qualifier, which must equal the name the
 * store was registered under.
 */
@Composable
fun AirdropRewardPendingScreen(
    airdropId: String,
    viewModel: MappedViewStore<String, AirdropsState, RewardViewState> =
        koinViewModel(qualifier = named("home/airdrops/reward-pending?airdropId={AIRDROP_ID}")),
) {
    // Keying remember on airdropId rebuilds the flow only when the id changes. filterNotNull drops
    // null emissions, so the screen shows DEFAULT until the first real state arrives, then keeps
    // the last non-null one. Collection pauses while the lifecycle is below started.
    val state = remember(airdropId) { viewModel.stateFlow(airdropId).filterNotNull() }.collectAsStateWithLifecycle(RewardViewState.DEFAULT)

    // Fields are read from state.value during composition, so each new emission recomposes the
    // sheet with fresh values.
    RewardPendingSheet(
        onCancel = { viewModel.dispatch(AirdropAction.Cancel) },
        onShare = { viewModel.dispatch(AirdropAction.ShareReward(it)) },
        onContinue = {
            viewModel.dispatch(AirdropAction.Continue)
        },
        readyLevelRewardInUSD = state.value.readyLevelRewardInUSD,
        tokenIconHexaUrl = state.value.tokenIconHexaUrl,
        currency = state.value.currency,
        coverImageUrl = state.value.coverImageUrl,
    )
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        // With a Unit key the effect is not relaunched when airdropId changes, so Close is sent
        // once per entry into composition.
        viewModel.dispatch(AirdropAction.Close)
    }
}

/**
 * All callbacks default to no-ops, so a caller that omits one gets an inert action.
 */
@Composable
fun RewardPendingSheet(
    onContinue: () -> Unit = {},
    onCancel: () -> Unit = {},
    onShare: (Bitmap) -> Unit = {},
    readyLevelRewardInUSD: String,
    tokenIconHexaUrl: String,
    currency: String,
    coverImageUrl: String,
) {
    // Insets padding comes before background, so the fill stops short of the system bars.
    // Scrolling is applied inside the 24dp horizontal padding.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(ColorTokens.Background)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            spacerHeight(130f)
            Text(
                text = stringResource(R.string.Drops_Reward_Pending_Headline),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge.copy(color = ColorTokens.HeadlineText),
            )
            spacerHeight(8f)

            // currency is substituted as the argument of the token-amount format string; the
            // result is shown as tokenAmount in the cover.
            val formattedText =
                stringResource(
                    R.string.Drops_Reward_Pending_Text_Token_Amount,
                    currency
                )

            val actionShareText = stringResource(R.string.Drops_Reward_Pending_Button_Share)
            val actionStartText = stringResource(R.string.Drops_Reward_Pending_Text_Start_Claiming)
            val infoText = stringResource(R.string.Drops_Reward_Pending_Text_Info)

            // isRevealed is fixed to false here, so the cover shows infoText as its blurred label;
            // onShare is handed through unchanged and receives the Bitmap the section produces.
            BlurredCoverSection(
                dollarAmount = readyLevelRewardInUSD,
                tokenAmount = formattedText,
                tokenIconUrl = tokenIconHexaUrl,
                onShareClicked = onShare,
                coverImageUrl = coverImageUrl,
                isRevealed = false,
                blurredLabel = infoText,
                shareText = actionShareText,
                startClaimingText = actionStartText,
            )
        }

        // Maps verify now to onContinue, which the screen wires to Continue, and verify later to
        // onCancel, which is wired to Cancel.
        RewardPendingContent(onVerifyNow = onContinue, onVerifyLater = onCancel)
    }
}
