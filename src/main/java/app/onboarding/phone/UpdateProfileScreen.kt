/*
 * Renders the phone update flow from a store's state and dispatches a Screen value back to the
 * store as the step changes. Unless one is passed in, the store comes from Koin under the
 * "update-profile" qualifier. Its stateHolder is collected on each composition, and the current
 * step with the content padding drives TextHelpers.StepContent. The same step keys a
 * LaunchedEffect that picks the Screen to dispatch.
 */
package app.onboarding.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics3.Screen
import app.compose.ContentPaddingHelper
import app.phone.flow.PhoneFlowState
import app.phone.flow.ProfileState2
import app.profile.flow.FlowType
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.applyTintOff
import app.compose.collectState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.qualifier

@Composable
fun UpdateProfileScreen(
    store: BaseViewStore<ProfileState2, AppState> = koinViewModel(qualifier("update-profile"))
) {
    val storeState = collectState(store.stateHolder).value
    val paddingValues = ContentPaddingHelper.rememberContentPadding()

    applyTintOff()
    TextHelpers.StepContent(storeState.currentStep, paddingValues)

    // Reports the screen matching the flow type and the current step whenever the step changes
    LaunchedEffect(storeState.currentStep) {
        val flowType = storeState.flowType
        // The effect is keyed only on currentStep, so a change of flowType alone does not re-run
        // it. DefaultFlow is matched by equality and UpdatePhoneNumber by type, and any other flow
        // type or step dispatches nothing.
        if (flowType == FlowType.DefaultFlow) {
            val currentStep = storeState.currentStep
            if (currentStep is PhoneFlowState.UserEnteringPhoneNumber) {
                store.dispatch(Screen.SignupPhone)
            } else if (currentStep is PhoneFlowState.UserEnteringVerificationCode) {
                store.dispatch(Screen.SignupCodeVerification)
            }
        } else if (flowType is FlowType.UpdatePhoneNumber) {
            val currentStep = storeState.currentStep
            if (currentStep is PhoneFlowState.UserEnteringPhoneNumber) {
                store.dispatch(Screen.PhoneVerificationAddPhone)
            } else if (currentStep is PhoneFlowState.UserEnteringVerificationCode) {
                store.dispatch(Screen.PhoneVerificationCode)
            }
        }
    }
}
