/*
 * Defines the closed set of events for phone verification, split into phone-number events,
 * verification-code events and a single back-navigation event. Because the hierarchy is sealed, an
 * exhaustive when over it must be updated whenever a subclass is added. Events without data are
 * singleton objects, so they compare by identity and carry no payload.
 */
package app.phone.flow

import app.country.Country
import app.profile.model.PhoneNumber
import app.profile.model.SyncState

sealed class PhoneVerificationEvent {

    /**
     * Events raised while the phone number is entered, edited, submitted or abandoned;
     * VerifyPhoneNumberAction dispatches PhoneNumberContinued on failure and PhoneNumberSubmitted
     * on success.
     */
    sealed class PhoneNumberEvent : PhoneVerificationEvent() {
        /**
         * selectedCountry is nullable, so the page can load with no country chosen.
         */
        data class LoadEnterPhoneNumberPage(val selectedCountry: Country?) : PhoneNumberEvent()
        object PhoneNumberCleared : PhoneNumberEvent()
        object PhoneNumberDismissed : PhoneNumberEvent()
        object PhoneNumberCountryReset : PhoneNumberEvent()
        data class PhoneNumberChanged(val phoneNumberValue: String) : PhoneNumberEvent()
        data class PhoneNumberSkipped(val phoneNumber: PhoneNumber.Masked) : PhoneNumberEvent()
        object PhoneNumberRetried : PhoneNumberEvent()
        object PhoneNumberFocused : PhoneNumberEvent()
        object PhoneNumberContinued : PhoneNumberEvent()
        object PhoneNumberSubmitted : PhoneNumberEvent()
        data class PhoneNumberEntered(val phoneNumber: PhoneNumber.Masked) : PhoneNumberEvent()
        data class PhoneNumberInvalid(val phoneNumberValidity: SyncState) : PhoneNumberEvent()
        data class PhoneNumberValid(val phoneNumber: PhoneNumber) : PhoneNumberEvent()
    }

    /**
     * Events for the code step; VerificationCodeValidated is the type
     * ExtractVerificationStateAction casts to.
     */
    sealed class VerificationCodeEvent : PhoneVerificationEvent() {
        object VerificationCodeDismissed : VerificationCodeEvent()
        object VerificationCodeContinued : VerificationCodeEvent()
        object VerificationCodeRetried : VerificationCodeEvent()
        data class ResendVerificationCode(val phoneNumber: PhoneNumber.Masked) : VerificationCodeEvent()
        data class VerificationCodeChanged(val verificationCode: String) : VerificationCodeEvent()
        data class VerificationCodeValidated(val isValid: Boolean) : VerificationCodeEvent()
        data class VerificationCodeEntered(val phoneNumber: PhoneNumber.Masked, val verificationCode: String) : VerificationCodeEvent()
        object VerificationCodeCleared : VerificationCodeEvent()
    }

    /**
     * Carries the step currently shown, from which the flow goes back.
     */
    data class GoToPreviousStep(val currentStep: PhoneFlowState) : PhoneVerificationEvent()
}
