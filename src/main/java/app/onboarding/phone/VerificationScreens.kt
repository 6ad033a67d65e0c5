/*
 * Renders the phone-flow step where the user types the code received by SMS and can ask for it
 * again. EnterCodeScreen reads the store's state, builds the masked number and turns input into
 * store events. EnterCodeContent is stateless: it derives the button state and the error flag from
 * the verification status, then lays out the headline, code input, error line and bottom button.
 * ErrorText and ResendSection each map one flow status to text, and the resend link calls back
 * only after the store reports UpdateSuccess.
 */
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import login.ui.ActionRowLabel as ClickableAnnotatedText
import login.ui.BodyText as OnboardingBodyText
import login.ui.NextActionButton as OnboardingBottomButton
import login.ui.HeadingText as OnboardingHeadline
import app.onboarding.ui.ScrollableMainColumn
import app.phone.flow.NextActionState as ButtonState
import app.phone.flow.PhoneFlowState
import app.phone.flow.UpdateResult as ResendState
import app.phone.flow.ScreenState
import app.phone.flow.PhoneVerificationEvent as VerificationAction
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

/**
 * Connects the store to EnterCodeContent; by default the store is resolved from Koin through a
 * named qualifier.
 */
@Composable
fun EnterCodeScreen(
    store: BaseViewStore<ScreenState, in AppState> = koinViewModel(qualifier = named("enter_verification_code_store"))
) {
    // The value is read on every recomposition, so each emission from the store redraws the
    // screen.
    val state = store.state.collectAsState().value
    // Only the code entry step is rendered by this screen.
    val screenState = state.currentStep as? PhoneFlowState.UserEnteringVerificationCode ?: return
    // Local copy of the code, so the input shows keystrokes at once; because it is keyed on the
    // store's verificationCode, it resets whenever the store holds a different code.
    val codeState = remember(state.verificationCode) { mutableStateOf(state.verificationCode) }
    // The same masked number feeds the subtext, the resend event and the confirm event.
    val masked = PhoneNumber.Masked(state.selectedCountry, state.phoneNumberInput.value)
    // onConfirm reads codeState when it is clicked, so it sends the latest typed code rather than
    // the code present when the lambda was created.
    EnterCodeContent(
        screenState = screenState,
        phoneNumber = masked,
        verificationCode = codeState.value,
        onCodeChange = { code ->
            codeState.value = code
            store.dispatch(VerificationAction.VerificationCodeEvent.VerificationCodeChanged(code))
        },
        onResend = { store.dispatch(VerificationAction.VerificationCodeEvent.ResendVerificationCode(masked)) },
        onConfirm = { store.dispatch(VerificationAction.VerificationCodeEvent.VerificationCodeEntered(masked, codeState.value)) },
        onBack = { store.dispatch(VerificationAction.GoToPreviousStep(state.currentStep)) }
    )
}

/**
 * All data arrives as parameters and every interaction goes out through the callbacks, whose
 * defaults do nothing.
 */
@Composable
fun EnterCodeContent(
    screenState: PhoneFlowState.UserEnteringVerificationCode,
    phoneNumber: PhoneNumber.Masked,
    verificationCode: String,
    onCodeChange: (String) -> Unit = {},
    onResend: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // Only Valid enables the button; Sending shows it loading; Idle, Invalid and Sent keep it
    // disabled.
    val buttonState = when (screenState.verificationCodeState) {
        VerificationValue.Valid -> ButtonState.Enabled
        VerificationValue.Idle -> ButtonState.Disabled
        VerificationValue.Sending -> ButtonState.Loading
        VerificationValue.Invalid -> ButtonState.Disabled
        VerificationValue.Sent -> ButtonState.Disabled
    }
    // Only Invalid draws the input in its error state, and ErrorText shows its message for that
    // same status.
    val isError = when (screenState.verificationCodeState) {
        VerificationValue.Valid, VerificationValue.Idle, VerificationValue.Sending -> false
        VerificationValue.Sent -> false
        VerificationValue.Invalid -> true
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
        // The masked form of the number is formatted into the subtext string resource.
        OnboardingBodyText(
            AppHelpers.formatString(LocalContext.current, R.string.Onboarding_Enter_SMS_Subtext, phoneNumber.masked),
            Modifier.padding(horizontal = 24.dp)
        )
        VerticalSpacer(32.dp)
        // Remembered on onCodeChange, so a new adapter is created only when a different callback
        // is passed in.
        val onValueChange = remember(onCodeChange) { StringCallbackAdapter(onCodeChange) }
        VerificationCodeInput(
            Modifier.fillMaxWidth().height(80.dp),
            verificationCode,
            6,
            isError,
            onValueChange
        )
        VerticalSpacer(8.dp)
        ErrorText(screenState.verificationCodeState)
        // The resend row is passed as content for the button; a tap clears focus before onConfirm
        // runs.
        OnboardingBottomButton(
            buttonState,
            ResendTextRow(screenState.verificationCodeResendingState, onResend),
            NextButtonLabel,
            DisableAndRunAction(focusManager, onConfirm)
        )
    }
}

@Composable
fun ErrorText(status: VerificationValue) {
    // For any other status the text is empty, but the Text keeps its fixed 36dp height, so the
    // space under the input stays reserved and the layout does not move when an error appears.
    val text = if (status is VerificationValue.Invalid) {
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
    // Both cases share the resend lead text. Countdown formats the remaining seconds into the link
    // part, so ableToResendInSeconds = 30 passes "30". UpdateSuccess shows the resend action text
    // instead.
    val labels = when (state) {
        is ResendState.Countdown -> stringResource(R.string.Onboarding_Enter_SMS_Text_Resend) to
            AppHelpers.formatString(
                LocalContext.current,
                R.string.Onboarding_Enter_SMS_Text_Countdown_Seconds,
                state.ableToResendInSeconds.toString()
            )
        ResendState.UpdateSuccess -> stringResource(R.string.Onboarding_Enter_SMS_Text_Resend) to
            stringResource(R.string.Onboarding_Enter_SMS_Text_Button_Resend)
    }
    // The lead text stays plain; a space and the link text follow in the action colour at semibold
    // weight.
    val text = buildAnnotatedString {
        append(labels.first)
        withStyle(SpanStyle(color = AppColors.Action, fontWeight = FontWeight.SemiBold)) {
            append(" ")
            append(labels.second)
        }
    }
    // The click does nothing during Countdown and calls onResendClick only in UpdateSuccess;
    // because remember is keyed on both inputs, the lambda is rebuilt when either one changes.
    val onClick = remember(state, onResendClick) {
        { if (state == ResendState.UpdateSuccess) onResendClick() }
    }
    ClickableAnnotatedText(text, onClick)
}
