/*
 * Renders the claim screen from a RememberToVisitOrbViewState held by a view model that Koin
 * provides. ClaimScreenWithViewModel collects the view model's state flow and passes the current
 * value to the private GrantCheque layout. That layout stacks a card image, a title and subtitle
 * header, and a status card with two actions. The only state these composables keep is the scroll
 * position; all text comes from the view state. Each of the two user actions becomes a
 * GrantsAction dispatched back to the same view model, so each newly emitted state is read and
 * redrawn.
 */
package app.grant.reservation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grant.state.GrantsAction
import app.grant2.BaseGrantChequeCardSizes
import app.dorralor.GrantChequeCard
import app.orb.reservation.RememberToVisitOrbViewState
import app.store.LocalStateViewModel
import app.ui.components2.PrimaryButton
import app.ui.components2.VerticalSpacer
import app.ui.components2.noRippleClickable
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.compose2.ColorTokens
import app.ui.theme.textButton
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Passes the two callbacks unchanged to the status card; this layout dispatches nothing itself.
 */
@Composable
private fun GrantCheque(
    viewState: RememberToVisitOrbViewState,
    onGrantChequeBackTappedAction: () -> Unit,
    onRefreshTokenBalance: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition when a new view state arrives.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(24.dp)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Sized to 85% of the default cheque card width; for a 300 dp card width that gives
            // 255 dp. Crop fills that width and trims overflow rather than leaving empty bands.
            Image(
                painter = painterResource(R.drawable.bg_redeem_reservations_grant_card),
                contentDescription = "background",
                modifier = Modifier.width(BaseGrantChequeCardSizes.defaultSizes.cardWidth * 0.85f),
                contentScale = ContentScale.Crop,
            )
            // Being inside a Column, the card is placed below the image, not layered over it.
            GrantChequeCard(
                state = viewState.dorraLor,
            )
        }
        VerticalSpacer(24.dp)
        GrantVerificationHeader(
            viewState = viewState,
        )
        VerticalSpacer(24.dp)
        GrantVerificationStatusCard(
            tokenState = viewState,
            onDismiss = onGrantChequeBackTappedAction,
            onRefreshBalance = onRefreshTokenBalance,
        )
    }
}

@Composable
internal fun ClaimScreenWithViewModel(
    viewModel: LocalStateViewModel<RememberToVisitOrbViewState> =
        koinViewModel(qualifier = named("remember-to-visit-orb")),
) {
    // Reading .value inside composition makes this recompose whenever the flow emits a new state.
    val viewState = viewModel.stateFlow.collectAsState()
    // The primary action dispatches FindOrbClicked and the secondary text link dispatches
    // TryLaterClicked, both to the same view model instance.
    GrantCheque(
        viewState = viewState.value,
        onGrantChequeBackTappedAction = { viewModel.dispatch(GrantsAction.FindOrbClicked) },
        onRefreshTokenBalance = { viewModel.dispatch(GrantsAction.TryLaterClicked) }
    )
}

/**
 * Both texts are centred; the subtitle's side padding is narrower (28 dp against 36 dp), so it can
 * run wider than the title.
 */
@Composable
private fun GrantVerificationHeader(
    viewState: RememberToVisitOrbViewState,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewState.title,
            modifier = Modifier.padding(horizontal = 36.dp),
            style = MaterialTheme.typography.displayMedium.copy(color = ColorTokens.TextPrimary),
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(16.dp)

        Text(
            text = viewState.subtitle,
            modifier = Modifier.padding(horizontal = 28.dp),
            style = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.TextSecondary),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The primary action is a PrimaryButton, while the secondary action is plain clickable Text
 * without a ripple, though it is labelled from secondaryButtonLabel.
 */
@Composable
private fun GrantVerificationStatusCard(
    tokenState: RememberToVisitOrbViewState,
    onDismiss: () -> Unit,
    onRefreshBalance: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = tokenState.primaryButtonLabel,
            onClick = onDismiss,
        )
        VerticalSpacer(20.dp)
        // Padding comes before noRippleClickable, so the 6 dp and 4 dp margins sit outside the
        // click area and do not enlarge the touch target.
        Text(
            text = tokenState.secondaryButtonLabel,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .noRippleClickable(onClick = { onRefreshBalance() }),
            style = MaterialTheme.typography.textButton.copy(color = ColorTokens.TextSecondary),
            textAlign = TextAlign.Center,
        )
    }
}
