/*
 * Renders a claim-rewards screen from a view state held by a view model that Koin resolves under a
 * named qualifier. ClaimRewardsScreen collects the view model's state flow and passes each new
 * state to ClaimRewardsContent, turning the three user callbacks into dispatched RewardEvent
 * values. The content lays out an app bar, a title, an optional subtitle and a middle section,
 * with a bottom button area overlaid on top. Back navigation and skip share one callback, so both
 * dispatch ClaimRewardIdle.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenBackground
import app.store.LocalStateViewModel
import app.tokens.ui.RewardEvent
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named
import ui.viewstate.ClaimRewardsPageViewState

/**
 * The default view model is looked up by this qualifier string, so it must match the name the view
 * model was registered under; callers can pass another instance instead.
 */
@Composable
fun ClaimRewardsScreen(
    viewModel: LocalStateViewModel<ClaimRewardsPageViewState> = getViewModel(
        qualifier = named("home/wallet-tab/crypto-page/claim-rewards")
    ),
) {

    // collectAsState recomposes the screen whenever stateFlow emits, and the delegated property
    // always reads the latest value.
    val viewState by viewModel.stateFlow.collectAsState()

    // Each callback only dispatches an event; the view model decides the resulting state, which
    // comes back through stateFlow.
    ClaimRewardsContent(
        viewState,
        onSkip = { viewModel.dispatch(RewardEvent.ClaimRewardIdle) },
        onClaim = { viewModel.dispatch(RewardEvent.ClaimRewardRequested) },
        onRetry = { viewModel.dispatch(RewardEvent.ClaimRewardRetry) },
    )
}

/**
 * Holds no state of its own, and the empty default callbacks let it be rendered without a view
 * model.
 */
@Composable
internal fun ClaimRewardsContent(
    state: ClaimRewardsPageViewState,
    onSkip: () -> Unit = {},
    onClaim: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Box stacks its children, so the bottom button area is drawn over the column rather than
    // below it, and long middle content can sit under the gradient.
    Box(Modifier.screenBackground().fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Main content
        Column(
            modifier = Modifier.fillMaxHeight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBar(color = ColorTokens.appBarBackground, showDivider = false) {
                // The back icon reuses onSkip, so pressing it dispatches ClaimRewardIdle, the same
                // event as the skip action passed to ClaimButton.
                AppBarNavIcon(onSkip)
            }

            spacerWidth(28.dp)
            Text(
                state.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary)
            )
            if (state.showSubtitle) {
                // Only the visibility of this text depends on state, because the text comes from a
                // fixed string resource. The paddings add up: 24dp plus 32dp gives 56dp on each
                // side.
                Text(
                    stringResource(R.string.Claim_Rewards_Page_Subtitle),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 24.dp)
                        .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary)
                )
            }

            spacerWidth(28.dp)

            // The middle section is drawn by renderState from its own sub-state, inset 24dp on
            // each side like the title.
            renderState(
                Modifier.padding(horizontal = 24.dp),
                state.middleSectionViewState
            )
        }

        // Button / Gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    Brush.linearGradient(
                        0f to Color(0x00FFFFFF),
                        0.16f to Color(0x70FFFFFF),
                        1.0f to Color(0xBDFFFFFF),
                    )
                )
                .padding(bottom = 24.dp)
        ) {
            // ClaimButton gets all three callbacks with the bottom section state, and the
            // enclosing Box keeps it 24dp above the bottom edge.
            ClaimButton(
                Modifier.fillMaxWidth(1f),
                state.bottomSectionViewState,
                onClaim = onClaim,
                onRetry = onRetry,
                onSkip = onSkip,
            )
        }
    }
}

@Composable
fun AppBarNavIcon(onSkip: () -> Unit) {
    // A full-width box aligned TopStart keeps the 24dp back button at the leading edge of the app
    // bar slot.
    Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.TopStart) {
        BackButton(
            tint = ColorTokens.textPrimary,
            backgroundTint = ColorTokens.iconBackground,
            onClick = onSkip,
            size = 24.dp,
        )
    }
}
