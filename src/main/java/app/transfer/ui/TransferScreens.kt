/*
 * Draws a transfer confirmation page in Compose and connects it to ReceiveFlowModel.
 * TransferScreen collects the model's state, turns each UI callback into a fixed WalletEvent and
 * sends Pending once on entry. TransferContent has no model reference and builds the layout from
 * the given state alone: a title bar, an amount header, two detail lists split by dividers, an
 * error label and one action button. The state's isVerifiedMerchant flag picks the button: a hold
 * button that reports through the visible and collapse callbacks, or a text button that calls
 * close.
 */
package app.transfer.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.offramp.DorbeFen as DorbeFenState
import app.offramp.WalletEvent
import app.p2p.DorbeFenConfirmPageViewState
import app.swap.ui.ButtonIcon
import app.ui.components2.AmountHeader
import app.ui.components2.AnimatedLabel
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.HoldButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.components2.appClickable
import app.ui.state3.Background
import app.ui.compose2.ColorTokens
import app.ui.theme.bodyLarge
import app.ui.theme.bodyMedium
import app.ui.theme.titleMedium
import app.ui.modifiers.applyIf
import app.viewmodel.ReceiveFlowModel
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Shows a title on the left and a subtitle at the far end. Only Contact items add a 32dp tappable
 * icon that calls onClick, so onClick is ignored for every other item. The 12dp gap after each row
 * is emitted outside the Row, so it lands in the caller's Column.
 */
@Composable
fun ItemRow(item: DorbeFenConfirmPageViewState.DetailItem, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.bodyMedium.copy(color = ColorTokens.secondaryText)
        )
        // The weighted spacer takes all width left over by the two texts, which pushes the
        // subtitle (and the icon, if any) to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = item.subtitle,
            modifier = Modifier.applyIf(false) {
                background(ColorTokens.surface, RoundedCornerShape(100))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            },
            style = MaterialTheme.typography.bodyLarge.copy(color = ColorTokens.primaryText)
        )
        // This smart cast lets the code read endIcon, which is used only in this branch.
        if (item is DorbeFenConfirmPageViewState.DetailItem.Contact) {
            HorizontalSpacer(12.dp)
            Image(
                painter = painterResource(id = item.endIcon),
                contentDescription = "Contact icon",
                modifier = Modifier
                    .size(32.dp)
                    .appClickable { onClick() }
            )
        }
    }
    VerticalSpacer(12.dp)
}

@Composable
fun TitleBar(title: String, onBack: () -> Unit) {
    // Because a Box overlaps its children, the title is centred across the full width whatever the
    // back button's size, and it is not placed after the button.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        BackButton(
            color = ColorTokens.primaryText,
            backgroundColor = ColorTokens.controlBackground,
            onClick = onBack,
            iconRes = R.drawable.ic_back
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.titleMedium.copy(color = ColorTokens.primaryText)
        )
    }
}

@Composable
fun TransferScreen(
    viewModel: ReceiveFlowModel = koinViewModel()
) {
    // Each new emission of the model's state flow recomposes the screen with the new value.
    val state by viewModel.state.collectAsState()

    // Every callback forwards one fixed event with no payload, so changing which event a gesture
    // sends is done here and TransferContent stays unchanged.
    TransferContent(
        state = state,
        onBack = { viewModel.onEvent(WalletEvent.Retry) },
        onItemClick = { viewModel.onEvent(WalletEvent.Idle) },
        onVisible = { viewModel.onEvent(WalletEvent.Visible) },
        onCollapse = { viewModel.onEvent(WalletEvent.Collapsed) },
        onClose = { viewModel.onEvent(WalletEvent.Close) }
    )

    // The Unit key makes this run once each time TransferScreen enters composition; recompositions
    // from state changes don't send Pending again.
    LaunchedEffect(Unit) {
        viewModel.onEvent(WalletEvent.Pending)

    }
}


@Composable
fun TransferContent(
    state: DorbeFenConfirmPageViewState,
    onBack: () -> Unit,
    onItemClick: () -> Unit,
    onVisible: () -> Unit,
    onCollapse: () -> Unit,
    onClose: () -> Unit
) {
    // System back is intercepted and sent to the same onBack as the title bar's button, so both
    // paths send the same event and no default navigation runs.
    BackHandler { onBack() }

    // The flag is true whenever errorMessage is non-null; it controls the label's visibility,
    // while the text itself falls back to an empty string.
    val hasError by derivedStateOf { state.errorMessage != null }

    Column(
        modifier = Modifier.background(ColorTokens.background)
    ) {
        AppBar(
            backgroundColor = ColorTokens.background,
            content = {
                TitleBar(
                    title = state.pageTitle,
                    onBack = onBack
                )
            }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The Success background appears only when virtualState is DorbeFen
                // Result.Success; every other value, including other Result kinds, gets Default.
                AmountHeader(
                    ButtonIcon.Resource(R.drawable.ic_usdc),
                    state.usdAmount,
                    "",
                    ColorTokens.accent,
                    if (state.virtualState !is DorbeFenState.Result.Success) Background.Default else Background.Success
                )

                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Divider(modifier = Modifier.fillMaxWidth(), color = ColorTokens.surface)

                    VerticalSpacer(20.dp)

                    // Rows keep list order. An empty list adds no rows, but the dividers and
                    // spacers around it still show.
                    state.topDetails.forEach { item ->
                        ItemRow(
                            item = item,
                            onClick = onItemClick)
                    }

                    VerticalSpacer(8.dp)

                    Divider(modifier = Modifier.fillMaxWidth(), color = ColorTokens.surface)

                    VerticalSpacer(20.dp)

                    state.bottomDetails.forEach { item ->
                        ItemRow(
                            item = item,
                            onClick = onItemClick
                        )
                    }
                }
            }

            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 24.dp)
            ) {
                // The label is always composed, so its show/hide can animate instead of the node
                // being added or removed.
                AnimatedLabel(
                    text = state.errorMessage ?: "",
                    visible = hasError
                )

                // Both branches use state.buttonLabel as their text; only the control and its
                // callbacks differ.
                if(state.isVerifiedMerchant){
                    HoldButton(
                        Modifier.align(Alignment.BottomCenter)
                            .padding(top = 40.dp),
                        state.buttonLabel,
                        state.isHoldButton,
                        state.isHoldButton,
                        onVisible = onVisible,
                        onCollapse = onCollapse
                    )
                }
                else{
                    Box(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(top = 64.dp)
                    ) {
                        // Enabled is the inverse of isHoldButton, so when isHoldButton is true
                        // this button is shown but can't be tapped, and onClose can't fire.
                        TextButton(
                            onClick = { onClose() },
                            enabled = !state.isHoldButton,
                            text = state.buttonLabel
                        )
                    }
                }
            }
        }
    }
}
