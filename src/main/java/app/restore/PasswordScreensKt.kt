/*
 * Renders the cloud backup password entry screen. EnterCloudBackupPasswordScreen reads state from
 * a view model supplied by Koin and keeps the typed password in local remembered state. It turns
 * user events into RecoveryAction dispatches. PasswordContent has no state of its own and lays out
 * the top bar with the forgot-password link, the title, the description, the input, the error
 * message and the submit button. PasswordHidden is dispatched once, when the screen first enters
 * composition.
 */
package app.restore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import app.ui.components2.AppButton
import app.ui.components2.ButtonIcon
import app.ui.components2.ButtonStyle
import app.ui.components2.IconSource
import app.ui.components2.LoadingIndicator
import app.ui.components2.TopBar
import app.ui.components2.spacerWidth
import theme.AppColors
import designsystem.InputField
import designsystem.TextFieldType
import theme.linkStyle
import accountrecovery.RecoveryAction
import app.cloudbackup.state.EnterCloudBackupPasswordScreenViewState as PasswordScreenState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import texts.ErrorMessage
import texts.ScreenDescription
import texts.ScreenTitle
import app.ui.modifiers.fillScreen
import app.ui.modifiers.screenPadding
import app.store.LocalStateViewModel as StateViewModel
import app.cloudbackup.state.buttonText
import app.cloudbackup.state.canSubmit
import app.cloudbackup.state.description
import app.cloudbackup.state.label
import app.ui.components2.LoadingContent

@Composable
fun EnterCloudBackupPasswordScreen(
    viewModel: StateViewModel<PasswordScreenState> = koinViewModel(
        qualifier = named("onboarding/enter-cloud-backup-password")
    ),
) {
    val state by viewModel.stateFlow.collectAsState()
    // The password is held here rather than in the view model state, and it reaches the view model
    // only through PasswordConfirmed.
    val password = remember { mutableStateOf("") }
    PasswordContent(
        state = state,
        onPasswordChange = {
            password.value = it
        },
        onConfirm = {
            viewModel.dispatch(RecoveryAction.PasswordAction.PasswordConfirmed(password.value))
        },
        onForgotPassword = {
            viewModel.dispatch(RecoveryAction.PasswordAction.PasswordForgotten)
        },
        onSkip = {
            viewModel.dispatch(RecoveryAction.PasswordAction.OTPSkipped)
        }
    )

    // A Unit key runs this effect once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(RecoveryAction.PasswordAction.PasswordHidden)
    }
}

/**
 * Each callback defaults to a shared no-op singleton, so callers can leave out any of them.
 */
@Composable
fun PasswordContent(
    state: PasswordScreenState,
    onPasswordChange: (String) -> Unit = IgnoreStringAction,
    onConfirm: () -> Unit = NoOpAction,
    onForgotPassword: () -> Unit = NoOpAction2,
    onSkip: () -> Unit = NoOpAction3,
) {
    Column(
        modifier = Modifier.fillScreen().screenPadding(),
    ) {
        // ForgotPasswordLink is a BoxScope extension, so this trailing content lambda must run in
        // a BoxScope.
        TopBar(onSkip) {
            ForgotPasswordLink(onClick = onForgotPassword)
        }
        spacerWidth(36.dp)
        ScreenTitle(
            title = state.title,
            modifier = Modifier.padding(
                horizontal = 48.dp
            ),
            textAlign = TextAlign.Center
        )
        spacerWidth(16.dp)
        ScreenDescription(
            description = state.description,
            modifier = Modifier.padding(
                horizontal = 56.dp
            ),
            textAlign = TextAlign.Center
        )
        spacerWidth(30.dp)

        InputField(
            modifier = Modifier.padding(
                horizontal = 24.dp
            ),
            placeholderText = state.label,
            isError = state.isError,
            enabled = true,
            singleLine = true,
            keyboardOptions = TextFieldType.Secure.Password,
            onValueChange = onPasswordChange
        )

        spacerWidth(8.dp)

        // When there is no error, an 18.dp spacer takes the message's place, so the gap above the
        // button is 8 + 18 + 8 = 34.dp.
        if (state.isError) {
            ErrorMessage(
                error = state.errorMessage
            )
        } else {
            spacerWidth(18.dp)
        }

        spacerWidth(8.dp)

        SubmitButton(
            onClick = onConfirm,
            state = state
        )
    }
}

@Composable
fun SubmitButton(
    onClick: () -> Unit,
    state: PasswordScreenState
) {
    val focusManager = LocalFocusManager.current
    // Loading takes precedence over error. With isError = true and isLoading = true, the Default
    // style is used.
    AppButton(
        style = if (state.isError && !state.isLoading) ButtonStyle.Error() else ButtonStyle.Default(),
        enabledState = state.canSubmit && !state.isLoading,
        colors = if (state.isLoading) {
            ButtonIcon.Custom(IconSource.Content(LoadingContent.spinner))
        } else {
            ButtonIcon.None
        },
        title = state.buttonText,
    ) {
        // Passing false means clearFocus does not force focus away from a focused element.
        focusManager.clearFocus(false)
        // canSubmit is checked again with the state captured at the last composition, so a click
        // is ignored unless that state allowed submitting.
        if (state.canSubmit) {
            onClick()
        }
    }
}

@Composable
fun BoxScope.ForgotPasswordLink(
    onClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.Restore_Restore_Your_Account_Button_Forgot_Password),
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(horizontal = 16.dp)
            .clickable { onClick() },
        style = MaterialTheme.typography.linkStyle().copy(
            color = AppColors.link
        )
    )
}

/**
 * Shows a 3.dp-stroke loading indicator centred in a fixed 24.dp box.
 */
@Composable
fun ProgressScreen() {
    Box(
        modifier = Modifier.size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(strokeWidth = 3.dp)
    }
}
