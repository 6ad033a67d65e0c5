package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.viewstate.ClaimRewardsViewState

/**
 * The bottom of the claim-rewards page: the footer button claims, or retries once a claim ended
 * with errors; the skip link that then shows calls [onSkip].
 */
@Composable
fun ClaimButton(
    modifier: Modifier,
    state: ClaimRewardsViewState,
    onClaim: () -> Unit,
    onRetry: () -> Unit,
    onSkip: () -> Unit = {},
) = ClaimRewardsContent(
    modifier = modifier,
    state = state,
    onSkip = if (state.claimButton.hasError) onRetry else onClaim,
    onClose = onSkip,
)
