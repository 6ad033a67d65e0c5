/*
 * Forwards each edited text to the store as PhoneNumberChanged. Unlike the other dispatch actions
 * it takes a String, so it fits (String) -> Unit callbacks.
 */
package app.onboarding.phone

import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.store.BaseViewStore
import app.state2.AppState

class PhoneNumberChangeAction(
    private val dispatcher: BaseViewStore<ProfileState2, AppState>
) : (String) -> Unit {
    override fun invoke(newPhoneNumber: String) {
        dispatcher.dispatch(
            PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberChanged(newPhoneNumber)
        )
    }
}
