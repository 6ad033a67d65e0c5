/*
 * Callback object bound to one masked phone number at construction. Each invocation dispatches
 * PhoneNumberEntered carrying that same number to the store.
 */
package app.onboarding.phone

import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.profile.model.PhoneNumber
import app.store.BaseViewStore
import app.state2.AppState

class DispatchItemAction(
    private val dispatcher: BaseViewStore<ProfileState2, AppState>,
    private val item: PhoneNumber.Masked
) : () -> Unit {
    override fun invoke() {
        dispatcher.dispatch(
            PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberEntered(item)
        )
    }
}
