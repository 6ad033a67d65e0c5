/*
 * Callback object that dispatches GoToPreviousStep. The step is read from the ProfileState2 given
 * at construction each time it is invoked.
 */
package app.onboarding.phone

import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.store.BaseViewStore
import app.state2.AppState

class DispatchValueAction(
    private val dispatcher: BaseViewStore<ProfileState2, AppState>,
    private val state: ProfileState2
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(PhoneVerificationEvent.GoToPreviousStep(state.currentStep))
    }
}
