package app.verification8

import androidx.compose.runtime.Composable
import verification.ViewState

/** The verification sheet's content for its view state: the in-app verification, an app's request, its proving, error or result. */
@Composable
fun CurrentStateContent(state: ViewState) {
    when (state) {
        is ViewState.InAppVerification -> VerificationScreen(state)
        is ViewState.VerificationResult -> showScreen(state)
        is ViewState.ExternalAppVerification -> ExternalAppVerificationScreen(state)
        is ViewState.Error -> VerificationErrorScreen(state)
        is ViewState.Verifying -> VerifyingSheet(state)
        else -> Unit
    }
}
