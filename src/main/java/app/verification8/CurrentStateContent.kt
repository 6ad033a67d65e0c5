package app.verification8

import androidx.compose.runtime.Composable
import verification.ViewState

/** The verification sheet's content for its view state: the in-app verification or its result. */
@Composable
fun CurrentStateContent(state: ViewState) {
    when (state) {
        is ViewState.InAppVerification -> VerificationScreen(state)
        is ViewState.VerificationResult -> showScreen(state)
        else -> Unit
    }
}
