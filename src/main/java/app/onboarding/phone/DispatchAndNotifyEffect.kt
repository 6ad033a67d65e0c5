/*
 * Dispatches the load event for the enter-phone-number page with the selected country, then passes
 * the current phone number to the change callback. The value is read from the holder at that
 * moment, after the dispatch.
 */
package app.onboarding.phone

import app.country.Country
import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.ProfileState2
import app.store.BaseViewStore
import app.state2.AppState
import androidx.compose.runtime.State as ValueHolder

suspend fun DispatchAndNotifyEffect(
    dispatcher: BaseViewStore<ProfileState2, AppState>,
    selectedCountry: Country,
    onPhoneNumberChanged: (String) -> Unit,
    phoneNumber: ValueHolder<String>
) {
    dispatcher.dispatch(
        PhoneVerificationEvent.PhoneNumberEvent.LoadEnterPhoneNumberPage(
            selectedCountry
        )
    )
    onPhoneNumberChanged(phoneNumber.value)
}
