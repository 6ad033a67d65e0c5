/*
 * Shows the withdrawal limit bottom modal from the view model's mapped state. Button taps are sent
 * back to the view model as navigation actions, and a screen analytics event is dispatched once on
 * entry.
 */
package app.torledor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics3.Screen
import app.backup.flow.NavigationAction
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.store.state
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel

/**
 * Modal informing users about the M-Pesa withdrawal limit.
 */
@Composable
fun TorleDorModal(
  viewModel: TorleDorViewModel = koinViewModel()
) {

  // Collecting the state flow as Compose state makes the modal recompose whenever the mapped texts
  // change.
  val state by viewModel.state.collectAsState()

  BottomInfoModal(
    imageRes = R.drawable.orb,
    title = TextSource.Text(state.title),
    description = TextSource.Text(state.subtitle),
    primaryButtonLabel = TextSource.Text(state.primaryButtonLabel),
    onPrimaryClicked = { viewModel.dispatch(NavigationAction.GoToRegion) },
    secondaryButtonLabel = TextSource.Text(state.secondaryButtonLabel),
    onSecondaryButtonClicked = { viewModel.dispatch(NavigationAction.GoToImport) }
  )

  // Keying the effect on Unit runs it only when the modal enters composition, so recompositions do
  // not dispatch the screen event again.
  LaunchedEffect(Unit) {
    viewModel.dispatch(Screen.WithdrawMpesaWithdrawLimit)
  }
}
