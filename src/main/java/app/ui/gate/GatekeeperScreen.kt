package app.ui.gate

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.state2.AppState as GatekeeperAction
import actions.CheckGatekeeper as EditIndexActionType
import app.backup.flow.NavigationAction.Back as PurchaseComplete
import gatekeeper.GatekeeperState
import app.store.BaseViewStore
import app.ui.components2.AppBar
import app.ui.components2.AppIcon
import app.ui.components2.BackButton
import app.ui.components2.IconSize
import app.ui.components2.PrimaryButton
import app.ui.components2.SystemBarsColor
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.insets.insetsPadding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Resolves its store from Koin by the "gateKeeper" qualifier unless a caller passes one in, and
 * turns the screen's two button taps into dispatched actions, so AttestationFailureContent needs
 * no store of its own.
 */
@Composable
internal fun GatekeeperRoute(
  viewStore: BaseViewStore<GatekeeperState, GatekeeperAction> = koinViewModel(named("gateKeeper")),
) {
  // The primary button dispatches EditIndexActionType and the close button dispatches
  // PurchaseComplete; each lambda forwards to the same viewStore instance.
  AttestationFailureContent(
    onPrimaryClick = { viewStore.dispatch(EditIndexActionType) },
    onBackClick = { viewStore.dispatch(PurchaseComplete) },
  )
  SystemBarsColor()
}

/**
 * Draws a card that shows a one-line title with an arrow and toggles a detail paragraph on each
 * tap; every call keeps its own expanded flag, so several hints on one screen open and close
 * independently.
 */
@Composable
internal fun AttestationHint(
  @StringRes title: Int,
  @StringRes text: Int,
) {
  // Whether the hint's detail text is shown
  val widths = remember { mutableStateOf(false) }
  // Remembered so the clickable keeps one interaction source across recompositions; with
  // indication = null no press ripple is drawn.
  val gaugeState = remember { MutableInteractionSource() }
  // Read on every recomposition, so flipping the flag swaps the card colour between the open and
  // closed tokens.
  val editIndexBrush = if (widths.value) ColorTokens.hintOpenBackground else ColorTokens.hintClosedBackground
  // Order matters: clip comes first so the tap area and all later drawing stay inside the 12 dp
  // rounded shape, padding comes after border and background so both span the whole card, and
  // animateContentSize is last so the height change over 100 ms follows the detail text appearing
  // or vanishing.
  Column(
    modifier = Modifier.clip(RoundedCornerShape(12.dp))
      .clickable(
        interactionSource = gaugeState,
        indication = null,
      ) {
        // This toggle is the only writer of the flag; the background, arrow angle and detail text
        // all follow from it.
        widths.value = !widths.value
      }
      .border(
        width = 1.dp,
        color = ColorTokens.hintTextColor,
        shape = RoundedCornerShape(12.dp),
      )
      .background(editIndexBrush)
      .padding(
        horizontal = 16.dp,
        vertical = 16.dp,
      )
      .animateContentSize(animationSpec = tween(100)),
  ) {
    // SpaceBetween pushes the title to the start of the row and the arrow to the end.
    val column = Arrangement.SpaceBetween
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = column,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(
        text = stringResource(title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body2.copy(
          color = ColorTokens.failureSubtitleColor,
          fontWeight = FontWeight.SemiBold,
        ),
      )
      // The arrow shows the state: it is drawn on an 18 dp circle and turned by the angle chosen
      // below.
      Image(
        painter = painterResource(R.drawable.ic_small_arrow_down),
        contentDescription = "expand icon",
        modifier = Modifier.background(ColorTokens.hintTextColor, CircleShape)
          .size(18.dp)
          .rotate(
            when (widths.value) {
              // Open turns the down arrow by 180 degrees so it points up; closed leaves it at 0.
              true -> 180f
              else -> 0f
            },
          ),
      )
    }
    // The spacer and detail text leave the composition entirely when closed, so a closed card is
    // just the title row.
    if (widths.value) {
      VerticalSpacer(8.dp)
      Text(
        text = stringResource(text),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body2.copy(
          color = ColorTokens.hintDetailColor,
        ),
      )
    }
  }
}

/**
 * Stateless screen: a scrolling column of headline, subtitle and five hints, with the app bar and
 * primary button drawn over it inside one Box; both taps go only to the two callbacks.
 */
@Composable
internal fun AttestationFailureContent(
  onPrimaryClick: () -> Unit,
  onBackClick: () -> Unit,
) {
  val offsets = Alignment.TopStart
  // TopStart places children without their own alignment at the top-left, which is where the app
  // bar ends up.
  Box(modifier = Modifier.fillMaxSize().insetsPadding(), contentAlignment = offsets) {
    // Scrolls vertically so that expanded hints taller than the screen can still be reached.
    Column(
      modifier = Modifier.padding(horizontal = 24.dp)
        .fillMaxHeight()
        .verticalScroll(rememberScrollState()),
    ) {
      VerticalSpacer(60.dp)
      AppIcon(
        IconSize,
        R.drawable.ic_logo_no_padding,
        Modifier.align(Alignment.CenterHorizontally),
      )
      VerticalSpacer(32.dp)
      Text(
        text = stringResource(R.string.Gatekeeper_Attestation_Failure_Headline),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h1.copy(
          color = ColorTokens.failureTitleColor,
        ),
      )
      VerticalSpacer(32.dp)
      Text(
        text = stringResource(R.string.Gatekeeper_Attestation_Failure_Subtitle),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(
          color = ColorTokens.failureSubtitleColor,
        ),
      )
      VerticalSpacer(24.dp)
      // Each hint call holds its own remembered flag, so opening this one leaves the others
      // closed.
      AttestationHint(
        title = R.string.Gatekeeper_Attestation_Failure_Connection_Hint_Title,
        text = R.string.Gatekeeper_Attestation_Failure_Connection_Hint_Text,
      )
      VerticalSpacer(16.dp)
      AttestationHint(
        title = R.string.Gatekeeper_Attestation_Failure_Genuine_App_Hint_Title,
        text = R.string.Gatekeeper_Attestation_Failure_Genuine_App_Hint_Text,
      )
      VerticalSpacer(16.dp)
      AttestationHint(
        title = R.string.Gatekeeper_Attestation_Failure_Play_Store_Hint_Title,
        text = R.string.Gatekeeper_Attestation_Failure_Play_Store_Hint_Text,
      )
      VerticalSpacer(16.dp)

      AttestationHint(
        title = R.string.Gatekeeper_Attestation_Failure_Google_Acount_Hint_Title,
        text = R.string.Gatekeeper_Attestation_Failure_Google_Acount_Hint_Text,
      )
      VerticalSpacer(16.dp)
      AttestationHint(
        title = R.string.Gatekeeper_Attestation_Failure_Retry_Hint_Title,
        text = R.string.Gatekeeper_Attestation_Failure_Retry_Hint_Text,
      )
      // Leaves room below the hints for the bottom button
      VerticalSpacer(200.dp)
    }
    // Composed after the column, so it is drawn over the scrolled content at the top; its close
    // button calls onBackClick.
    AppBar(
      backgroundColor = ColorTokens.hintClosedBackground,
      showDivider = false,
      content = {
        Box(modifier = Modifier.fillMaxWidth()) {
          BackButton(
            iconColor = ColorTokens.failureTitleColor,
            backgroundColor = ColorTokens.hintTextColor,
            onClick = onBackClick,
            iconRes = R.drawable.ic_close_white,
          )
        }
      },
    )
    // Aligned to BottomCenter and drawn last, so it floats over the column; the background comes
    // before the padding and so also fills the 24 dp below the button.
    PrimaryButton(
      modifier = Modifier.background(ColorTokens.hintClosedBackground)
        .wrapContentHeight()
        .align(Alignment.BottomCenter)
        .padding(bottom = 24.dp),
      text = stringResource(R.string.Gatekeeper_Integrity_Access_Denied_Primary_Button_Title),
      onClick = { onPrimaryClick() },
    )
  }
}
