/*
 * Builds the payment confirmation screen. ViewModelScreen collects state from a
 * ConfirmViewStateStore, keeps its own expanded flag and passes both to the stateless
 * PaymentScreen. PaymentScreen draws a top bar, a scrollable column with the amount and detail
 * rows, and a CheckboxItem fixed below it. User actions go back up through callbacks: the checkbox
 * row flips the local flag, the label's click dispatches SelectNone and the back button dispatches
 * Retry.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.offramp.OfframpGraph
import app.offramp.WalletEvent
import app.ui.components2.AnimatedLabel
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.TokenAmount
import app.ui.components2.noRippleClickable
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.image.IconSource
import app.ui.style.AmountStyle
import app.ui.theme.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.theme.labelStyle
import app.ui.theme.valueStyle
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun CheckboxItem(
    checked: Boolean,
    label: String,
    text: String,
    inProgress: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The row and the label are stacked with a 24dp gap; the whole row, not just the icon, takes
    // the toggle tap.
    Column {
        Row(
            modifier =
                Modifier.padding(horizontal = 24.dp)
                    .noRippleClickable { onClick() }
        ) {
            // The drawable is chosen from checked on each recomposition, so the icon always
            // matches the state the caller passes in.
            Image(
                painter =
                    painterResource(
                        if (checked) {
                            R.drawable.ic_checkbox_checked
                        } else {
                            R.drawable.ic_checkbox_unchecked
                        }
                    ),
                contentDescription = "Checkbox icon"
            )
            spacerWidth(16.dp)
            Text(
                text = label,
                style = AppTypography.labelStyle.copy(color = ColorTokens.textSecondary)
            )
        }
        spacerHeight(24.dp)
        // The third argument is true when the box is unchecked or a withdrawal is running. For
        // example, checked=true and inProgress=false gives false, while checked=true and
        // inProgress=true gives true. The caller's onLongClick is wired to the label's onClick,
        // and the label's long press does nothing.
        AnimatedLabel(
            Modifier.fillMaxWidth(),
            text,
            !checked || inProgress,
            inProgress,
            onClick = onLongClick, onLongPressed = {}
        )
    }
}

@Composable
fun ViewModelScreen(
    viewModel: ConfirmViewStateStore = koinViewModel(
        qualifier = OfframpGraph.Withdraw.Confirm.destination.qualifier
    )
) {
    // Each new state emitted by stateHolder triggers a recomposition with the new title, amount,
    // details and flags.
    val value by viewModel.stateHolder.collectAsState()
    // The expanded flag lives only in this composition through remember, not in the store. It
    // starts false, so the box shows unchecked each time the screen is composed again.
    var expanded by remember { mutableStateOf(false) }

    PaymentScreen(
        title = value.title,
        amount = value.amount,
        details = value.details,
        isWithdrawInProgress = value.isWithdrawInProgress,
        showDetails = expanded,
        infoText = value.infoText,
        holdButtonText = value.holdButtonText,
        onToggle = { expanded = !expanded },
        onSelectNone = { viewModel.dispatch(WalletEvent.Selection.SelectNone) },
        onBack = { viewModel.dispatch(WalletEvent.Retry) }
    )

    // Launch an effect to dispatch an initial event when the ViewModelScreen is first composed
    LaunchedEffect(Unit) {
        // With the Unit key this runs once when the screen enters composition, not on later
        // recompositions.
        viewModel.dispatch(WalletEvent.Selection.SelectAll)
    }
}

@Composable
fun InfoRow(row: DetailsRow) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = row.key, style = AppTypography.labelStyle.copy(color = ColorTokens.textSecondary))
        // The weighted spacer takes all free width, so the key sits at the left edge and the value
        // at the right.
        Spacer(modifier = Modifier.weight(1f))
        // showBorder only decides whether the value gets a rounded, padded background; the text
        // style is the same in both branches.
        if (row.showBorder) {
            Box(
                modifier = Modifier.background(color = ColorTokens.border, shape = RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(text = row.value, style = AppTypography.valueStyle.copy(color = ColorTokens.textPrimary))
            }
        } else {
            Text(text = row.value, style = AppTypography.valueStyle.copy(color = ColorTokens.textPrimary))
        }
    }
}

@Composable
fun PaymentScreen(
    title: String,
    amount: String,
    details: List<DetailsRow>,
    isWithdrawInProgress: Boolean,
    showDetails: Boolean,
    infoText: String,
    holdButtonText: String,
    onToggle: () -> Unit,
    onSelectNone: () -> Unit,
    onBack: () -> Unit
) {
    Column(modifier = Modifier.background(ColorTokens.background).systemBarsPadding()) {
        AppBar(backgroundColor = ColorTokens.background) {
            TopBarWithBack(title = title, onBack = onBack)
        }

        // weight(1f) gives this column all height left over after the bar, so the checkbox and
        // bottom spacer stay pinned below. Only the amount and detail rows scroll.
        Column(
            modifier = Modifier.weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
        ) {
            TokenAmount(
                IconSource.Resource(R.drawable.ic_usdc),
                amount,
                null,
                ColorTokens.amountText,
                AmountStyle.Large
            )

            spacerHeight(30.dp)

            Divider(modifier = Modifier.fillMaxWidth(), color = ColorTokens.border)

            spacerHeight(24.dp)

            // Every row, including the last, is followed by a 24dp gap. An empty list leaves only
            // the divider and its spacing.
            details.forEach { row ->
                InfoRow(row = row)
                spacerHeight(24.dp)
            }
        }

        // checked comes from showDetails, which is the expanded flag owned by the caller.
        CheckboxItem(
            checked = showDetails,
            label = infoText,
            text = holdButtonText,
            inProgress = isWithdrawInProgress,
            onClick = onToggle,
            onLongClick = onSelectNone
        )

        spacerHeight(16.dp)
    }
}

@Composable
fun TopBarWithBack(title: String,onBack: () -> Unit) {
    // The title fills the full width and is centered in the Box. It is therefore centered on the
    // whole bar, not on the space beside the back button, and it is drawn over the button.
    Box {
    BackButton(
        onClick = onBack,
        iconRes = R.drawable.ic_back
    )
        Text(text = title, modifier = Modifier.fillMaxWidth().align(Alignment.Center), style = AppTypography.h3.copy(color = ColorTokens.textPrimary), textAlign = TextAlign.Center)
    }
}
