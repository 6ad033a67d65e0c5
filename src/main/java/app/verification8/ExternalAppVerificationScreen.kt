package app.verification8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.store.InAppVerificationStore
import app.store.send
import app.ui.components2.LoadingSpinner
import app.ui.components2.PrimaryButton
import app.ui.components2.VerticalSpacer
import app.ui.components3.CloseButton
import org.koin.androidx.compose.koinViewModel
import verification.VerificationEvent
import verification.ViewState

/** The sheet's frame: the close button (Back), a title, a text and, when given, the button of an action. */
@Composable
private fun SheetContent(title: String, text: String?, button: String?, onButton: () -> Unit, loading: Boolean, store: InAppVerificationStore) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        CloseButton(modifier = Modifier.align(Alignment.End), onClick = { store.send(VerificationEvent.Back) })
        VerticalSpacer(32.dp)
        Text(title, style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
        text?.let { VerticalSpacer(16.dp); Text(it, textAlign = TextAlign.Center) }
        VerticalSpacer(32.dp)
        if (loading) LoadingSpinner() else if (button != null) PrimaryButton(text = button, onClick = onButton)
    }
}

/** An app's World ID request (a sign-in link): its name, what it asks, and the button its credential allows. */
@Composable
fun ExternalAppVerificationScreen(state: ViewState.ExternalAppVerification, store: InAppVerificationStore = koinViewModel()) =
    SheetContent(state.name, state.description + if (state.canVerifyWithCredential) "" else "\n" + state.credentialRequirementText,
        state.verifyButtonTitle.ifEmpty { null }, { store.send(state.verifyButtonAction) }, state.isLoading, store)

/** The flow's error: its title, description and retry button. */
@Composable
fun VerificationErrorScreen(state: ViewState.Error, store: InAppVerificationStore = koinViewModel()) =
    SheetContent(state.title, state.description, state.primaryButtonTitle, { state.primaryButtonAction?.let(store::send) }, false, store)

/** Proving, under the flow's title. */
@Composable
fun VerifyingSheet(state: ViewState.Verifying, store: InAppVerificationStore = koinViewModel()) =
    SheetContent(state.title, null, null, {}, true, store)
