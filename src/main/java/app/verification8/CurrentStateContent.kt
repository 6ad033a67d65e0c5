package app.verification8

import androidx.compose.runtime.Composable
import verification.ViewState

/** The verification sheet's content for its view state: the in-app verification, an app's request, its proving, error or result, or the wait after a verification. */
@Composable
fun CurrentStateContent(state: ViewState) {
    when (state) {
        is ViewState.InAppVerification -> VerificationScreen(state)
        is ViewState.VerificationResult -> showScreen(state)
        is ViewState.ExternalAppVerification -> ExternalAppVerificationScreen(state)
        is ViewState.Error -> VerificationErrorScreen(state)
        is ViewState.Verifying -> VerifyingSheet(state)
        is ViewState.WorldIdNotReadyUntil -> VerificationPendingScreen()
        else -> Unit
    }
}
