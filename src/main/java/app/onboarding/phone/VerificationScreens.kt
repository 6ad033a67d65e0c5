package app.onboarding.phone

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.onboarding.ui.ClickableAnnotatedText
import app.onboarding.ui.OnboardingBodyText
import app.onboarding.ui.OnboardingBottomButton
import app.onboarding.ui.OnboardingHeadline
import app.onboarding.ui.ScrollableMainColumn
import app.phone.flow.ButtonState
import app.phone.flow.PhoneFlowState
import app.phone.flow.ResendState
import app.phone.flow.ScreenState
import app.phone.flow.VerificationAction
import app.phone.flow.VerificationValue
import app.profile.model.PhoneNumber
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components.TopNavigationBar
import app.ui.components.VerificationCodeInput
import app.ui.components2.VerticalSpacer
import app.ui.theme.AppColors
import app.ui.theme.bodySmallText
import app.utils.AppHelperCalls as AppHelpers
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

@Composable
fun EnterCodeScreen(
    store: BaseViewStore<ScreenState, in AppState> = koinViewModel(qualifier = named("enter_verification_code_store"))
) {
    val state = store.state.collectAsState().value
    // Only the code entry step is rendered by this screen.
    val screenState = state.flowState as? PhoneFlowState.UserEnteringCode ?: return
    // Keyed on the store's code, so this local copy resets whenever the store reports a new code.
    // Typing updates it immediately, and confirm sends this local value.
    val codeState = remember(state.code) { mutableStateOf(state.code) }
    // The same masked number is shown in the subtext and sent with resend and confirm.
    val masked = PhoneNumber.Masked(state.country, state.phoneNumber.value)
    EnterCodeContent(
        screenState = screenState,
        phoneNumber = masked,
        verificationCode = codeState.value,
        onCodeChange = { code ->
            codeState.value = code
            store.dispatch(VerificationAction.Code.CodeChanged(code))
        },
        onResend = { store.dispatch(VerificationAction.Code.ResendVerificationCode(masked)) },
        onConfirm = { store.dispatch(VerificationAction.Code.VerificationCodeEntered(masked, codeState.value)) },
        onBack = { store.dispatch(VerificationAction.GoToPreviousStep(state.flowState)) }
    )
}

@Composable
fun EnterCodeContent(
    screenState: PhoneFlowState.UserEnteringCode,
    phoneNumber: PhoneNumber.Masked,
    verificationCode: String,
    onCodeChange: (String) -> Unit = {},
    onResend: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // Error disables the button like Idle, so a rejected code cannot be resubmitted until the
    // status changes.
    val buttonState = when (screenState.status) {
        VerificationValue.Valid -> ButtonState.Enabled
        VerificationValue.Idle -> ButtonState.Disabled
        VerificationValue.Sending -> ButtonState.Loading
        VerificationValue.Error -> ButtonState.Disabled
    }
    // Only Error marks the input field as invalid. Sending and Idle do not.
    val isError = when (screenState.status) {
        VerificationValue.Valid, VerificationValue.Idle, VerificationValue.Sending -> false
        VerificationValue.Error -> true
    }
    ScrollableMainColumn(
        topBar = { TopNavigationBar(onBack = onBack) }
    ) {
        VerticalSpacer(32.dp)
        OnboardingHeadline(
            stringResource(R.string.Onboarding_Enter_SMS_Headline),
            Modifier.padding(horizontal = 24.dp)
        )
        VerticalSpacer(16.dp)
        OnboardingBodyText(
            AppHelpers.formatString(LocalContext.current, R.string.Onboarding_Enter_SMS_Subtext, phoneNumber.formatted),
            Modifier.padding(horizontal = 24.dp)
        )
        VerticalSpacer(32.dp)
        // The adapter is rebuilt only when onCodeChange changes identity.
        val onValueChange = remember(onCodeChange) { StringCallbackAdapter(onCodeChange) }
        // The input expects a six-character code.
        VerificationCodeInput(
            Modifier.fillMaxWidth().height(80.dp),
            verificationCode,
            6,
            isError,
            onValueChange
        )
        VerticalSpacer(8.dp)
        ErrorText(screenState.status)
        // The resend row goes above the button. Confirming clears focus before dispatching.
        OnboardingBottomButton(
            buttonState,
            ResendTextRow(screenState.resendState, onResend),
            NextButtonLabel,
            DisableAndRunAction(focusManager, onConfirm)
        )
    }
}

@Composable
fun ErrorText(status: VerificationValue) {
    // The empty string still takes the fixed 36dp height, so showing the error does not shift the
    // layout.
    val text = if (status is VerificationValue.Error) {
        stringResource(R.string.Onboarding_Enter_SMS_Error)
    } else {
        ""
    }
    Text(
        text = text,
        modifier = Modifier.testTag("VerificationCode-ErrorText").fillMaxWidth().height(36.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmallText.copy(color = AppColors.Error)
    )
}

@Composable
fun ResendSection(state: ResendState, onResendClick: () -> Unit) {
    // The first label is the same in both states. Only the styled second part switches between
    // countdown and resend button.
    val labels = when (state) {
        is ResendState.Countdown -> stringResource(R.string.Onboarding_Enter_SMS_Text_Resend) to
            AppHelpers.formatString(
                LocalContext.current,
                R.string.Onboarding_Enter_SMS_Text_Countdown_Seconds,
                state.secondsLeft.toString()
            )
        ResendState.Ready -> stringResource(R.string.Onboarding_Enter_SMS_Text_Resend) to
            stringResource(R.string.Onboarding_Enter_SMS_Text_Button_Resend)
    }
    val text = buildAnnotatedString {
        append(labels.first)
        withStyle(SpanStyle(color = AppColors.Action, fontWeight = v2.y_2.k)) {
            // The space sits inside the styled span, so it takes the action color too.
            append(" ")
            append(labels.second)
        }
    }
    // Taps during the countdown are ignored. Keying on state rebuilds the guard when the countdown
    // ends.
    val onClick = remember(state, onResendClick) {
        { if (state == ResendState.Ready) onResendClick() }
    }
    ClickableAnnotatedText(text, onClick)
}
