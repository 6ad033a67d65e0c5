/*
 * Renders the off-ramp confirmation screen. OfframpScreen gets a qualified LocalStateViewModel
 * from Koin, collects its state flow, and passes the amount, detail rows and progress flag to
 * OfframpContent, which holds no state of its own. OfframpContent stacks an app bar with a back
 * button over a Box. That Box holds a scrolling column with the amount header, a divider and one
 * SummaryItem per row, plus ConfirmButton aligned to its bottom. Confirm and back presses reach
 * the view model only as dispatched actions, and the button is disabled while a transaction is in
 * progress.
 */
package app.offramp2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.EventAction
import app.offramp.WithdrawState
import app.offramp.WalletEvent
import app.offramp.state.OfframpConfirmViewState
import app.store.LocalStateViewModel
import app.ui.amount.AmountStyle
import app.ui.components2.AnimatedLabel
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.LoadingIndicator
import app.ui.components2.VerticalSpacer
import app.ui.icons.IconSource
import app.ui.insets.insetsPadding
import app.ui.payment.DetailsRow
import app.ui.theme.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.theme.detailLabel
import app.ui.theme.detailValue
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Needs BoxScope because it aligns itself to the parent's bottom center, with the 24 dp spacer
 * above the label inside that aligned column. Loading is fixed to false, so the caller's enabled
 * flag is the only feedback during a transaction.
 */
@Composable
fun BoxScope.ConfirmButton(action: () -> Unit, enabled: Boolean) {
    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
        VerticalSpacer(24.dp)
        AnimatedLabel(
            label = stringResource(R.string.Offramp_Confirm_Button_Label),
            onClick = action,
            loading = false,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Puts the key at the start and the value at the end, with the weighted spacer taking all leftover
 * width between them. With showBorder set, the value sits in a rounded surface-coloured chip
 * padded 12 dp by 4 dp; otherwise it is plain text in the same style.
 */
@Composable
fun SummaryItem(item: DetailsRow) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(item.key, style = AppTypography.detailLabel.copy(color = ColorTokens.textSecondary))
        Spacer(Modifier.weight(1f))
        if (item.showBorder) {
            Box(
                modifier = Modifier
                    .background(ColorTokens.surface, RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(item.value, style = AppTypography.detailValue.copy(color = ColorTokens.textPrimary))
            }
        } else {
            Text(item.value, style = AppTypography.detailValue.copy(color = ColorTokens.textPrimary))
        }
    }
}

/**
 * Wraps the back button in a Box so the app bar gets a single child, and passes onBack through
 * unchanged.
 */
@Composable
fun OfframpTopBar(onBack: () -> Unit) {
    Box {
        BackButton(icon = R.drawable.ic_back, onSelect = onBack)
    }
}

/**
 * The default comes from Koin under the confirm step's qualifier, so passing a view model replaces
 * that lookup.
 */
@Composable
fun OfframpScreen(
    viewModel: LocalStateViewModel<OfframpConfirmViewState> =
        koinViewModel(qualifier = WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep.qualifier)
) {
    // Collecting as state makes this composable recompose on every new OfframpConfirmViewState
    // emission.
    val state by viewModel.stateFlow.collectAsState()

    // Arguments are positional: the first lambda becomes onConfirm and dispatches EventAction
    // wrapping WalletEvent.Update.Stop, and the second becomes onBack and dispatches
    // WalletEvent.Retry.
    OfframpContent(
        state.dollarAmount,
        state.details,
        { viewModel.dispatch(EventAction(WalletEvent.Update.Stop)) },
        { viewModel.dispatch(WalletEvent.Retry) },
        state.transactionInProgress
    )
}

@Composable
fun OfframpContent(
    amount: String,
    details: List<DetailsRow>,
    onConfirm: () -> Unit,
    onBack: () -> Unit,
    transactionInProgress: Boolean
) {
    Column(modifier = Modifier.background(ColorTokens.background)) {
        AppBar(backgroundColor = ColorTokens.background) {
            OfframpTopBar(onBack)
        }
        // insetsPadding keeps content clear of system bars, and the extra 24 dp lifts the
        // bottom-aligned confirm button off the edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .insetsPadding()
                .padding(bottom = 24.dp)
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
            ) {
                // Shows the amount string exactly as given, with the USDC icon and the sub-amount
                // label.
                LoadingIndicator(
                    icon = IconSource.Resource(R.drawable.ic_usdc),
                    value = amount,
                    description = stringResource(R.string.Offramp_Confirm_SubAmount_Label),
                    color = ColorTokens.amountText,
                    style = AmountStyle.Standard
                )
                VerticalSpacer(30.dp)
                Divider(modifier = Modifier.fillMaxWidth(), color = ColorTokens.surface)
                VerticalSpacer(24.dp)
                // Every row, including the last, is followed by a 24 dp spacer; an empty list
                // leaves only the header, divider and spacers.
                details.forEach { item ->
                    SummaryItem(item)
                    VerticalSpacer(24.dp)
                }
            }
            // Placed after the scroll column in the Box, so it draws on top. Enabled is the
            // negation of transactionInProgress: true while idle, false once a transaction starts,
            // which blocks repeat confirms.
            ConfirmButton(action = onConfirm, enabled = !transactionInProgress)
        }
    }
}
