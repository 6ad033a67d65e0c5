/*
 * Renders a withdrawal preview screen showing the amount paid, the amount and currency received,
 * the processing fee and a continue button. offrampPreviewScreen collects a LocalStateViewModel's
 * state flow and passes its four strings into the stateless previewContent. previewContent turns
 * the back and continue callbacks into events dispatched on that view model. amountRow and
 * transferArrowsRow are small layout pieces used only by previewContent, and every value arrives
 * already formatted as a string.
 */
package app.offramp2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.LocalStateViewModel
import app.offramp.WithdrawState
import app.offramp.WalletEvent
import app.offramp.state.OfframpPreviewViewState
import app.ui.components2.AppBar
import app.ui.components2.AppIcon
import app.ui.components2.BackButton
import app.ui.components2.TextButton
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.amountLarge
import app.ui.compose2.amountPrefix
import app.ui.compose2.feeLabel
import app.ui.compose2.feeValue
import app.ui.compose2.typography
import app.ui.divider.DividerLine
import app.ui.iconsize.IconSize
import app.ui.iconsource.IconSource
import app.ui.modifiers.screenInsetsPadding
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Shows a small prefix and a large value side by side with a 10 dp gap. The paid amount uses "$"
 * as the prefix and the received amount uses the currency string.
 */
@Composable
fun amountRow(label: String, value: String) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = label,
      style = typography.amountPrefix.copy(color = ColorTokens.textPrimary),
      textAlign = TextAlign.Center,
    )
    spacerWidth(10.dp)
    Text(
      text = value,
      style = typography.amountLarge.copy(color = ColorTokens.textPrimary),
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * The view model is resolved from Koin with the preview step's qualifier, so it is the instance
 * registered for that step. The screen recomposes on every emission of stateFlow.
 */
@Composable
fun offrampPreviewScreen(
  viewModel: LocalStateViewModel<OfframpPreviewViewState> = koinViewModel(
    qualifier = WithdrawState.WithdrawStep.OfframpStep.OfframpPreviewStep.qualifier,
  ),
) {
  val value by viewModel.stateFlow.collectAsState()

  // The close button and the system back gesture both dispatch WalletEvent.Retry through onBack.
  // The continue button dispatches WalletEvent.Back.
  previewContent(
    withdrawAmount = value.withdrawAmount,
    receiveCurrency = value.receiveCurrency,
    receiveAmount = value.receiveAmount,
    processingFees = value.processingFees,
    onBack = { viewModel.dispatch(WalletEvent.Retry) },
    onContinue = { viewModel.dispatch(WalletEvent.Back) },
  )
}

/**
 * Holds no state of its own. Everything it shows comes from its string parameters, and every
 * action goes out through the two callbacks.
 */
@Composable
fun previewContent(
  withdrawAmount: String,
  receiveCurrency: String,
  receiveAmount: String,
  processingFees: String,
  onBack: () -> Unit,
  onContinue: () -> Unit,
) {
  // Routes the system back gesture to the same onBack as the close button instead of the default
  // back handling.
  BackHandler { onBack() }
  // The Box stacks three layers: the app bar, the centered amount column and the bottom section.
  // The bottom section is aligned to BottomCenter independently of the column, so it stays pinned
  // at the bottom.
  Box(
    modifier = Modifier
      .screenInsetsPadding()
      .fillMaxSize()
      .background(ColorTokens.backgroundPrimary),
  ) {
    // Top app bar
    AppBar(backgroundColor = ColorTokens.backgroundPrimary) {
      BackButton(
        onClick = onBack,
        icon = R.drawable.ic_close_white,
      )
    }

    // Pay amount
    Column(
      modifier = Modifier
        .padding(horizontal = 24.dp, vertical = 48.dp)
        .fillMaxSize(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      AppIcon(
        IconSource.Resource(R.drawable.ic_usdc),
        "",
        null,
        ColorTokens.iconPrimary,
        IconSize.Large,
      )
      Text(
        text = stringResource(R.string.Offramp_Preview_Pay_Label),
        modifier = Modifier.fillMaxWidth(),
        style = typography.body2.copy(color = ColorTokens.textSecondary),
        textAlign = TextAlign.Center,
      )
      // The pay side always uses a literal "$" prefix, whatever receiveCurrency is.
      amountRow("$", withdrawAmount)

      // Arrow transition
      spacerHeight(20.dp)
      transferArrowsRow()
      spacerHeight(20.dp)

      // Receive amount
      Text(
        text = stringResource(R.string.Offramp_Preview_Receive_Label),
        modifier = Modifier.fillMaxWidth(),
        style = typography.body2.copy(color = ColorTokens.textSecondary),
        textAlign = TextAlign.Center,
      )
      amountRow(receiveCurrency, receiveAmount)
    }

    // Bottom section pinned to the bottom of the screen
    Column(
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(bottom = 24.dp),
    ) {
      // Processing fee
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // maxLines = 1 stops a long localized label from wrapping onto a second line.
        Text(
          text = stringResource(R.string.Offramp_Preview_Fees_Label),
          style = typography.feeLabel.copy(color = ColorTokens.textSecondary),
          maxLines = 1,
        )
        // The weighted Spacer takes all leftover width. This pushes the fee pill to the row's
        // right edge and leaves the label on the left.
        Spacer(Modifier.weight(1f))
        // Draws the fee inside a pill: a 20 dp rounded background padded 12 dp horizontally and 4
        // dp vertically.
        Box(
          modifier = Modifier
            .background(ColorTokens.backgroundSecondary, RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        ) {
          Text(
            text = processingFees,
            style = typography.feeValue.copy(color = ColorTokens.textPrimary),
            textAlign = TextAlign.Center,
          )
        }
      }

      spacerHeight(16.dp)
      TextButton(
        label = stringResource(R.string.Offramp_Continue_Button_Label),
        onClick = onContinue
      )
    }
  }
}

// Two lines with the transfer arrows icon between them
@Composable
fun transferArrowsRow() {
  // The row is 220 dp plus the image width: two 100 dp dividers and two 10 dp gaps. The parent
  // column's CenterHorizontally alignment centers it.
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    DividerLine(modifier = Modifier.width(100.dp))
    spacerWidth(10.dp)
    Image(
      painter = painterResource(R.drawable.transfer_updown),
      contentDescription = "arrows",
    )
    spacerWidth(10.dp)
    DividerLine(modifier = Modifier.width(100.dp))
  }
}
