/*
 * Shows the account-creation failure screen: a close icon, a centred title and subtitle, and one
 * button whose tap dispatches Dismiss to the recovery view model. The route resolves the view
 * model through Koin and hands the stateless content only a click callback, so the content can be
 * driven by any lambda. System back presses are intercepted, which leaves the button as the way to
 * move on from this screen.
 */
package app.accountfailure.ui

import androidx.compose.foundation.layout.systemBarsPadding
import accountrecovery.ConfirmationScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.RecoveryViewModel
import app.ui.compose2.ColorTokens
import com.lanbetor.R
import app.ui.components2.IconColors
import app.ui.components2.TextButton
import app.ui.components2.TintedIcon
import app.ui.components2.VerticalSpacer
import org.koin.androidx.compose.koinViewModel

/**
 * The default argument pulls the RecoveryViewModel from Koin; callers may pass one in explicitly
 * instead.
 */
@Composable
public fun CreateAccountFailureRoute(
  viewModel: RecoveryViewModel = koinViewModel(),
)
{
  CreateAccountFailureContent(
    onClick = { viewModel.dispatch(ConfirmationScreen.Dismiss) }
  )
}

@Composable
public fun CreateAccountFailureContent(onClick: () -> Unit)
{
  // Swallow system back presses on this screen
  BackHandler {}
  val isEnabled = remember { mutableStateOf(true) }

  // Fills the screen and scrolls when the content is taller than the viewport, with system bar
  // padding applied after the scroll modifier. SpaceBetween spreads the five children (top spacer,
  // icon, text block, spacer, button) so that free space falls between them.
  Column(
    (
      Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
    ).systemBarsPadding(),
    verticalArrangement = Arrangement.SpaceBetween,
  ) {
    VerticalSpacer(24.dp)
    Column(
      Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      TintedIcon(
        IconColors.Default,
        iconRes = R.drawable.ic_close_outline,
      )
    }
    Column(
      Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(R.string.Create_Account_Failure_Screen_Title),
        style = MaterialTheme.typography.h1.copy(color = ColorTokens.TextPrimary),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(16.dp)
      Text(
        text = stringResource(R.string.Create_Account_Failure_Screen_Subtitle),
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 32.dp)
      )
    }
    VerticalSpacer(8.dp)
    // Passes a 1000 ms debounce window to the button, and its 24 dp bottom padding mirrors the 24
    // dp top spacer.
    TextButton(
      onClick = { onClick() },
      enabled = isEnabled.value,
      text = stringResource(R.string.Create_Account_Failure_Screen_Button_Text),
      debounceTimeMillis = 1000L,
      modifier = Modifier.padding(bottom = 24.dp),
    )
  }
}
