/*
 * Compose screen that draws the QR scanning step from a view model's state and turns each user
 * action into a dispatched screen event.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.orb.verification.ScreenEvent
import app.orb.verification3.VerificationScreen
import app.store.LocalStateViewModel
import consent2.OrbQRCodeViewState
import org.koin.androidx.compose.koinViewModel
import app.di.callforms.QualifierFactory

@Composable
public fun ScanQrScreen(viewModel: LocalStateViewModel<OrbQRCodeViewState> = koinViewModel(qualifier = QualifierFactory.create("orb-verification/scan-qr"))) {
   // collectAsState subscribes to the state flow, so each new state recomposes this screen with
   // fresh values.
   val state: OrbQRCodeViewState = viewModel.stateFlow.collectAsState().value
   val sessionId = state.sessionId
   // The second and third callbacks both dispatch ScreenBack, and the session id's value is
   // passed, or null when there is no session.
   VerificationScreen(
      state.qrCode,
      state.currentStep,
      state.isUserVerified,
      { viewModel.dispatch(ScreenEvent.ScreenConfirm) },
      { viewModel.dispatch(ScreenEvent.ScreenBack) },
      { viewModel.dispatch(ScreenEvent.ScreenBack) },
      { viewModel.dispatch(ScreenEvent.ScreenHelp) },
      { viewModel.dispatch(ScreenEvent.ScreenRetry) },
      { viewModel.dispatch(ScreenEvent.ScreenLearnMore) },
      sessionId?.value
   )
}
