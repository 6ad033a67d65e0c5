/*
 * Renders the verification-code step of wallet restore and connects it to the onboarding OTP
 * store. VerificationCodeScreen collects AppAccessState from a Koin-provided store, keeps the
 * typed code in local Compose state, and turns each edit, submit and back press into an OTP
 * action. VerificationCodeContent is stateless: it lays out the header, a subtitle showing the
 * redacted phone number, a six-digit code field, an optional error line and the submit button, all
 * driven by the ScreenStatus it receives. SubmitButton derives its label and icon from that same
 * status.
 */
package app.restore

import accountrecovery.RecoveryAction as AccountAction
import accountrecovery.AppAccessState
import accountrecovery.EnterOTPState.ScreenStatus
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.CodeField
import app.ui.components2.ContentBox
import app.ui.components2.IconPlacement
import app.ui.components2.IconType
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import app.ui.modifiers.fillScreen
import app.ui.modifiers.screenPadding
import app.ui.text.ErrorText
import app.ui.text.SubtitleText
import app.ui.text.TitleText
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun VerificationCodeScreen(
    store: BaseViewStore<AppAccessState, AppState> = koinViewModel(qualifier = named("onboarding/enter-otp"))
) {

    val state by store.stateHolder.collectAsState()
    val enterOtpState = state.enterOTPState
    val screenStatus = enterOtpState.screenStatus
    // The typed code lives here rather than in the store. It is remembered across recompositions,
    // so it is kept only while this composable stays in composition.
    var otpCode by remember { mutableStateOf("") }

    VerificationCodeContent(
        screenStatus = screenStatus,
        redactedPhoneNumber = enterOtpState.redactedPhoneNumber,
        code = otpCode,
        onCodeChange = {
            otpCode = it
            store.dispatch(AccountAction.OtpAction.OTPDigitChanged(updatedOTP = otpCode))
        },
        onSubmit = {
            store.dispatch(AccountAction.OtpAction.OTPEntered(otp = otpCode))
        },
        onBack = {
            store.dispatch(AccountAction.OtpAction.OTPCleared)
        })

    // The system back gesture dispatches the same OTPCleared as the on-screen back icon, so both
    // exits behave identically.
    BackHandler {
        store.dispatch(AccountAction.OtpAction.OTPCleared)
    }
}

@Composable
fun VerificationCodeContent(
    screenStatus: ScreenStatus,
    redactedPhoneNumber: String,
    code: String,
    onCodeChange: (String) -> Unit = {},
    onSubmit: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillScreen().screenPadding()
    ) {
        ContentBox(
            onBack = onBack,
            icon = RestoreIcons.Back
        )
        spacerWidth(36.dp)
        TitleText(
            text = stringResource(id = R.string.Restore_Wallet_Verification_Code_Title),
            modifier = Modifier.padding(horizontal = 48.dp),
            textAlign = TextAlign.Center
        )
        spacerWidth(16.dp)
        SubtitleText(
            text = stringResource(
                id = R.string.Restore_Wallet_Verification_Code_Subtitle, redactedPhoneNumber
            ),
            modifier = Modifier.padding(horizontal = 56.dp),
            textAlign = TextAlign.Center
        )
        spacerWidth(30.dp)

        // isError is true only for ScreenStatus.Error. Loading, Idle and Success all draw the
        // field normally.
        CodeField(modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
            value = code,
            length = 6,
            isError = screenStatus is ScreenStatus.Error,
            onValueChange = {
                onCodeChange(it)
            })
        spacerWidth(16.dp)
        // Only Error adds content here: the message plus a 16dp gap. Every other status adds
        // nothing, so the button sits right after the preceding spacer.
        when (screenStatus) {
            ScreenStatus.Loading -> {}
            is ScreenStatus.Error -> {
                ErrorText(text = screenStatus.message)
                spacerWidth(16.dp)
            }
            ScreenStatus.Idle -> {}
            ScreenStatus.Success -> {}
        }
        SubmitButton(
            onClick = onSubmit,
            screenStatus = screenStatus,
        )
    }
}

@Composable
fun SubmitButton(onClick: () -> Unit, screenStatus: ScreenStatus) {
    // The focus manager is read during composition and captured by the button's onClick. That
    // click clears focus without forcing it, then invokes the caller's callback.
    val focusManager = LocalFocusManager.current
    val title: String
    val icon: IconPlacement
    // title and icon are vals assigned in every branch, which relies on this when covering all
    // four statuses. Error reuses the normal button title, while Success replaces the text with an
    // empty title and a leading checkmark.
    when (screenStatus) {
        ScreenStatus.Loading, ScreenStatus.Idle, is ScreenStatus.Error -> {
            title = stringResource(id = R.string.Restore_Wallet_Verification_Code_Button_Title)
            icon = IconPlacement.Hidden
        }

        ScreenStatus.Success -> {
            title = ""
            icon = IconPlacement.Leading(iconType = IconType.Custom(RestoreIcons.Checkmark))
        }
    }
    (TextButton(
        text = title,
        icon = icon,
        enabled = screenStatus == ScreenStatus.Loading,
        onClick = {
            focusManager.clearFocus(false)
            onClick.invoke()
        },
    ))
}


/**
 * This is declared on BoxScope because Modifier.align needs it. It can only be placed inside a
 * Box, where it pins to the centre-end with 16dp horizontal padding.
 */
@Composable
fun BoxScope.WaitLabel() {
    Text(
        modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp),
        text = stringResource(id =  R.string.Restore_Wallet_Verification_Code_Wait_Label),
        style = MaterialTheme.typography.labelStyle.copy(
            color = ColorTokens.labelText,
        )
    )
}
