/*
 * Callback object that dispatches PhoneNumberCleared to the given store each time it is invoked;
 * the store is its only state.
 */
package app.onboarding.phone

import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.store.BaseViewStore
import app.state2.AppState

class DispatchDefaultAction(
    private val dispatcher: BaseViewStore<ProfileState2, AppState>
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(
            PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberCleared
        )
    }
}
