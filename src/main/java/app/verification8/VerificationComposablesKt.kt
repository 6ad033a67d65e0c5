/*
 * Renders the in-app verification screen from an InAppVerification view state: a close button, a
 * half-transparent graphic, title, subtitle and a bottom row that depends on the state.
 * VerificationScreen connects VerificationLayout to the store. VerificationLayout keeps a local
 * copy of the verification state and a keyed effect advances it: an error becomes a retry prompt
 * after 2 s, and a success dismisses after 3 s. StateContent cross-fades between the status rows
 * and buttons defined below.
 */
package app.verification8

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.OrbCard
import app.ui.components3.CloseButton
import app.store.InAppVerificationStore
import app.store.send
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingSpinner
import app.ui.components2.PrimaryButton
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.theme.stateLabel
import verification.VerificationEvent
import verification.ViewState.InAppVerification
import verification.ViewState.InAppVerification.VerificationState
import com.lanbetor.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * Picks the bottom row for a state. Only Ready and TryAgain offer a button, and both buttons
 * call onPrimaryAction.
 */
@Composable
public fun StateContent(
  verificationState: VerificationState,
  title: String,
  onPrimaryAction: () -> Unit,
) {
  // Keyed on the state passed in, so the local switch from Error to TryAgain also cross-fades.
  Crossfade(targetState = verificationState) { state ->
    when (state) {
      // Ready shows a button labelled with the caller-supplied title.
      VerificationState.Ready -> ErrorAlert(
        title = title,
        onPrimaryAction = onPrimaryAction
      )

      VerificationState.Verifying -> VerifyingContent()
      VerificationState.Error -> FailedContent()
      VerificationState.Verified -> VerifiedContent()
      VerificationState.TryAgain -> TryAgainAlert(onPrimaryAction)
    }
  }
}

/**
 * Passes null content, so the orb graphic fills the top slot; the store defaults to one obtained
 * through Koin's koinViewModel.
 */
@Composable
public fun VerificationScreen(
  viewState: InAppVerification,
  store: InAppVerificationStore = koinViewModel(),
) {
  // The close button and the delayed dismiss after Verified both send Back. The bottom Ready or
  // Try Again button sends Cancel, because VerificationLayout routes onSecondaryAction to it.
  VerificationLayout(
    viewState,
    content = null,
    onPrimaryAction = { store.send(VerificationEvent.Back) },
    onSecondaryAction = { store.send(VerificationEvent.Cancel) },
    onDismissAction = { store.send(VerificationEvent.Back) }
  )
}

/**
 * Parameter routing: onPrimaryAction drives the close button, onSecondaryAction drives the
 * StateContent button, and onDismissAction runs only after Verified.
 */
@Composable
public fun VerificationLayout(
  viewState: InAppVerification,
  content: (@Composable () -> Unit)? = null,
  onPrimaryAction: () -> Unit = NoOpAction,
  onSecondaryAction: () -> Unit = NoOpSecondaryAction,
  onDismissAction: () -> Unit = NoOpDismissAction,
) {
  // Keyed on the incoming state, so a new viewState.verificationState discards any local change.
  // For example, TryAgain set after an Error is replaced by Verifying as soon as the caller passes
  // Verifying.
  var state: VerificationState by remember(viewState.verificationState) {
    mutableStateOf(viewState.verificationState)
  }
  // Padding comes before background in the chain, so the background fills only the area inside the
  // 24 dp inset.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .padding(24.dp)
      .background(ColorTokens.background),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Closing calls onPrimaryAction, not onDismissAction.
    CloseButton(
      modifier = Modifier.align(Alignment.End),
      onClick = { onPrimaryAction() }
    )
    // Custom content replaces the orb, and either one is drawn at 50% opacity in a fixed 150 dp
    // slot. The orb animates only while the local state is Verifying.
    Box(modifier = Modifier.height(150.dp).alpha(0.5f)) {
      if (content != null) {
        content()
      } else {
        OrbCard(compact = false, animate = (state == VerificationState.Verifying))
      }
    }
    VerticalSpacer(48.dp)

    ScreenTitle(viewState)

    VerticalSpacer(16.dp)

    ScreenSubtitle(viewState)

    VerticalSpacer(32.dp)

    // Receives the local state rather than viewState's, so the TryAgain switch made by the effect
    // below shows up here.
    StateContent(
      verificationState = state,
      title = stringResource(viewState.button),
      onPrimaryAction = onSecondaryAction
    )
  }
  // A failure turns into a retry prompt after a pause; a success finishes after a pause.
  LaunchedEffect(viewState.verificationState) {
    // Restarts whenever the incoming state changes, cancelling any pending delay. An Error
    // followed by Verifying at 1.5 s never reaches TryAgain, and leaving Verified before 3 s skips
    // the dismiss.
    when (viewState.verificationState) {
      VerificationState.Error -> {
        delay(2000L)
        // Only the local copy changes; viewState still reports Error until the caller passes a new
        // state.
        state = VerificationState.TryAgain
      }

      VerificationState.Verified -> {
        delay(3000L)
        onDismissAction()
      }

      else -> Unit
    }
  }
}

/**
 * viewState.title is a string resource id resolved here; ScreenSubtitle does the same with the
 * description and adds 24 dp of side padding.
 */
@Composable
public fun ScreenTitle(viewState: InAppVerification) {
  Text(
    text = stringResource(viewState.title),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.h2.copy(color = ColorTokens.textPrimary),
  )
}

@Composable
public fun ScreenSubtitle(viewState: InAppVerification) {
  Text(
    text = stringResource(viewState.description),
    modifier = Modifier.padding(horizontal = 24.dp),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.body2.copy(color = ColorTokens.textSecondary),
  )
}

@Composable
public fun ErrorAlert(
  title: String,
  onPrimaryAction: () -> Unit,
) {
  // iconRes 0 is Android's null resource id, so no icon resource is named. The 2000 ms value goes
  // to PrimaryButton as its click debounce.
  PrimaryButton(
    text = title,
    iconRes = 0,
    clickDebounceMillis = 2000L,
    onClick = onPrimaryAction,
  )
}

@Composable
public fun TryAgainAlert(onPrimaryAction: () -> Unit) {
  // Same button as ErrorAlert, but with a fixed Try Again label from resources.
  PrimaryButton(
    text = stringResource(R.string.Lanbetor_WorldID_Verification_State_Try_Again),
    iconRes = 0,
    clickDebounceMillis = 2000L,
    onClick = onPrimaryAction,
  )
}

@Composable
public fun FailedContent() {
  // The 56 dp height matches VerifiedContent and VerifyingContent, so cross-fading among these
  // status rows keeps the height steady.
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A 24 dp corner radius on a 24 dp box is clamped to half the size, which draws a full circle
    // behind the icon.
    Box(
      modifier = Modifier.size(24.dp).background(ColorTokens.error, RoundedCornerShape(24.dp)),
      contentAlignment = Alignment.Center
    ) {
      Image(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = "",
        modifier = Modifier.size(8.dp),
      )
    }
    HorizontalSpacer(12.dp)
    Text(
      text = stringResource(R.string.Lanbetor_WorldID_Verification_State_Failed),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.stateLabel.copy(color = ColorTokens.error),
    )
  }
}

@Composable
public fun VerifiedContent() {
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Same circle as FailedContent, in the success colour and with a larger 12 dp checkmark.
    Box(
      modifier = Modifier.size(24.dp).background(ColorTokens.success, RoundedCornerShape(24.dp)),
      contentAlignment = Alignment.Center
    ) {
      Image(
        painter = painterResource(R.drawable.ic_checkmark_thin),
        contentDescription = "",
        modifier = Modifier.size(12.dp),
      )
    }
    HorizontalSpacer(12.dp)
    Text(
      text = stringResource(R.string.Lanbetor_WorldID_Verification_State_Verified),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.stateLabel.copy(color = ColorTokens.success),
    )
  }
}

@Composable
public fun VerifyingContent() {
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A 20 dp spinner takes the place of the circled icon used by the failed and verified rows.
    LoadingSpinner(modifier = Modifier.size(20.dp), strokeWidth = 2)
    HorizontalSpacer(12.dp)
    Text(
      text = stringResource(R.string.Lanbetor_WorldID_Verification_State_Verifying),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.stateLabel.copy(color = ColorTokens.textSecondary),
    )
  }
}
