/*
 * Shows the result of a completed withdrawal. The route resolves the view model, turns its state
 * flow into Compose state and wires clicks to wallet balance events. The stateless WithdrawSuccess
 * lays out the amount, title, subtitle and buttons from plain strings and lambdas.
 */
package app.wallet.withdrawsuccess

import org.koin.core.qualifier.named
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.ui.amount.AmountSize
import app.ui.components2.AmountWithIcon
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.PrimaryButton
import app.ui.components2.spacerHeight
import app.ui.icons.TokenIcon
import app.ui.insets.systemBarsPadding
import app.ui.theme.AmountColor
import app.ui.theme.AppTypography
import app.ui.theme.BackgroundColor
import app.ui.theme.SubtitleColor
import app.ui.theme.TitleColor
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the withdraw success screen. The close button dispatches BalanceRefresh and the
 * primary button BalanceHide, the flow's go-on (AmountReducer); its entry BalanceShow.
 */
@Composable
fun WithdrawSuccessRoute(
    viewModel: WithdrawSuccessViewModel = koinViewModel(
        qualifier = named<WithdrawState.Selector.Wallet.Withdraw.Success>()
    )
) {
    // collectAsState makes the route recompose whenever stateHolder emits, so the amount and
    // button label follow store updates.
    val state = viewModel.stateHolder.collectAsState().value
    // Title and subtitle come straight from resources; only the amount and button label go through
    // the mapper.
    WithdrawSuccess(
        amount = state.amount,
        title = stringResource(R.string.MPesa_Withdraw_Success_Title),
        subtitle = stringResource(R.string.Transaction_Success_Sell_Successful_Subtitle),
        buttonLabel = state.homeButtonText,
        onBackToWalletClicked = { viewModel.dispatch(WalletEvent.Balance.BalanceHide) },
        onExitClicked = { viewModel.dispatch(WalletEvent.Balance.BalanceRefresh) }
    )
    // Dispatched once when the screen enters composition.
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit does not rerun on recomposition, only if the route leaves
        // composition and comes back.
        viewModel.dispatch(WalletEvent.Balance.BalanceShow)
    }
}

@Composable
fun WithdrawSuccess(
    amount: String,
    title: String,
    subtitle: String,
    buttonLabel: String,
    onBackToWalletClicked: () -> Unit,
    onExitClicked: () -> Unit
) {
    // A Box lets the primary button be pinned to the bottom over the Column. Padding is applied
    // before background, so the system-bar insets are not painted with BackgroundColor.
    Box(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize()
            .background(BackgroundColor)
    ) {
        AppBar(backgroundColor = BackgroundColor) {
            // The close icon maps to onExitClicked, not to the primary button's callback.
            BackButton(onClick = onExitClicked, icon = R.drawable.ic_close_white)
        }
        // The 80dp vertical padding insets the content from both edges of the Box, where the app
        // bar and the primary button sit.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 80.dp)
                .fillMaxSize()
        ) {
            spacerHeight(24.dp)
            // The icon is always the USDC drawable, whatever currency the amount string shows.
            AmountWithIcon(TokenIcon.Resource(R.drawable.ic_usdc), amount, null, AmountColor, AmountSize.Large)
            spacerHeight(12.dp)
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.h2.copy(color = TitleColor)
            )
            spacerHeight(12.dp)
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.body1.copy(color = SubtitleColor)
            )
        }
        // Declared last, so it is drawn above the Column where they overlap.
        PrimaryButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            text = buttonLabel,
            onClick = onBackToWalletClicked
        )
    }
}
