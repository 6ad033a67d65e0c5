package app.onboarding.phone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.phone.flow.PhoneFlowState
import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.phone.flow.ProfileState
import app.profile.model.PhoneNumber
import app.profile.model.SyncState
import app.store.BaseViewStore
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow

/** The view store's current local state, as a flow the screens collect. */
val <L> BaseViewStore<L, *>.state: StateFlow<L> get() = stateHolder

/** A number check that failed (Paused) or found the number unusable (Done) is shown as an error. */
fun SyncState.isError(): Boolean = isSettled

/** The phone number step's user actions, as the phone flow events they dispatch. */
internal object PhoneNumberAction {
    /** The user typed: the input as it stands. */
    fun PhoneNumberThrottled(input: String): PhoneVerificationEvent = PhoneNumberEvent.PhoneNumberChanged(input)

    /** The step opened with no input yet: load the page for the number's country. */
    fun PhoneNumberThrottled(phoneNumber: PhoneNumber.Masked): PhoneVerificationEvent =
        PhoneNumberEvent.LoadEnterPhoneNumberPage(phoneNumber.country)

    val OnCountryClicked: PhoneVerificationEvent = PhoneNumberEvent.PhoneNumberRetried

    fun OnConfirmClicked(phoneNumber: PhoneNumber.Masked): PhoneVerificationEvent =
        PhoneNumberEvent.PhoneNumberEntered(phoneNumber)

    fun OnBack(screenState: ProfileState): PhoneVerificationEvent =
        PhoneVerificationEvent.GoToPreviousStep(screenState.currentStep)

    val OnSkip: PhoneVerificationEvent = PhoneNumberEvent.PhoneNumberDismissed

    val OnClear: PhoneVerificationEvent = PhoneNumberEvent.PhoneNumberCleared
}

/** Composables of the profile update screen. */
internal object TextHelpers {
    /** The flow's two steps, phone number then code, in a pager that follows [currentStep]. */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun StepContent(currentStep: PhoneFlowState, paddingValues: PaddingValues) {
        val pagerState = rememberPagerState(initialPage = currentStep.stepIndex)
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            StepPager(currentStep = currentStep, pagerState = pagerState)
        }
    }
}
