/*
 * Collects an email address and sends it through a store-backed flow. RequestDataScreen reads the
 * store's state, passes the email, the flags and some dispatch lambdas into the stateless
 * EmailForm, and sends Start once when the screen enters composition. EmailForm stacks a back
 * button, a headline, a subtitle, an email field and a submit button. While showError is true, it
 * clears focus, disables the button and draws a spinner over the whole form.
 */
package app.settings.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings2.OnboardingInput
import app.settings2.RequestUserDataState
import app.state2.AppState
import app.store.BaseViewStore
import app.backup.flow.NavigationAction
import app.ui.components2.BackButton as NavigationBackButton
import app.ui.components2.SystemBarsColor
import app.ui.components2.TextButton
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.spacerHeight
import app.ui.insets.insetsPadding
import app.ui.compose2.ColorTokens
import app.ui.theme.InputFieldOptions
import app.ui.theme.VerifiedTextField
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The default store is resolved from Koin under a fixed qualifier, and a caller may pass a
 * different store instead.
 */
@Composable
fun RequestDataScreen(
    store: BaseViewStore<RequestUserDataState, AppState> = koinViewModel(
        qualifier = named("home/settings/request-user-data")
    ),
) {
    // collectAsState triggers a recomposition on every state change, so the lambdas below are
    // rebuilt and onSubmit captures the current email.
    val state = store.state.collectAsState().value
    val focusManager = LocalFocusManager.current

    // canSubmit becomes isEnabled and emailError becomes showError, so the form never reads the
    // store itself.
    EmailForm(
        showError = state.emailError,
        email = state.email,
        isEnabled = state.canSubmit,
        onEmailChange = { email -> store.dispatch(OnboardingInput.EmailChanged(email)) },
        onPaste = {
            focusManager.clearFocus(force = false)
            store.dispatch(NavigationAction.GoToIntro)
        },
        onSubmit = { store.dispatch(OnboardingInput.Continue(state.email)) }
    )

    // The Unit key makes Start dispatch once, after the first composition, and not again on later
    // recompositions.
    LaunchedEffect(Unit) { store.dispatch(OnboardingInput.Start) }

    SystemBarsColor()
}

/**
 * All state arrives through parameters, and every user action is reported through the callbacks.
 */
@Composable
fun EmailForm(
    showError: Boolean,
    email: String,
    isEnabled: Boolean,
    onEmailChange: (String) -> Unit,
    onPaste: () -> Unit,
    onSubmit: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Hide the keyboard while the request is in progress
    if (showError) {
        // This runs during composition, so it repeats on every recomposition while showError stays
        // true.
        focusManager.clearFocus(force = false)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.BackgroundPrimary)
            .insetsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The back button calls onPaste, which in RequestDataScreen leads to GoToIntro.
            NavigationBackButton(onClick = onPaste)

            spacerHeight(22.dp)
            showHeadline(modifier = Modifier.align(Alignment.CenterHorizontally))
            showSubtitle(modifier = Modifier.align(Alignment.CenterHorizontally))

            spacerHeight(32.dp)
            // Error styling depends only on email.isEmpty(), so an empty email such as the
            // starting "" marks the field as errored. Typed text reaches the store only through
            // onEmailChange.
            VerifiedTextField(
                modifier = Modifier.padding(horizontal = 24.dp),
                placeholder = stringResource(id = R.string.Settings_Request_data_Input_email),
                isError = email.isEmpty(),
                type = InputFieldOptions.Type.Email,
                onValueChange = { onEmailChange(it) },
            )

            spacerHeight(20.dp)
            // The button is enabled only when both conditions hold. For example, canSubmit true
            // with emailError true leaves it disabled.
            TextButton(
                text = stringResource(id = R.string.Settings_Request_data_Button),
                enabled = isEnabled && !showError,
                onClick = { onSubmit() },
            )
        }

        // The overlay is declared after the Column, so it draws on top of the form and centres the
        // spinner.
        if (showError) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                drawPrimarySpinner()
            }
        }
    }
}

@Composable
fun showHeadline(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.Settings_Request_data_Headline),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 56.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2.copy(color = ColorTokens.TextPrimary),
    )
}

@Composable
fun showSubtitle(modifier: Modifier = Modifier) {
    // There is no fillMaxWidth here, so the Text wraps its content, and the caller's
    // CenterHorizontally align positions it.
    Text(
        text = stringResource(id = R.string.Settings_Request_data_Subtext),
        modifier = modifier
            .padding(top = 16.dp)
            .padding(horizontal = 56.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary),
    )
}
