/*
 * Defines the closed set of actions for the phone number flow. Nested sealed families group them
 * into phone entry, pending verification and verification code handling. Because every subtype
 * extends the sealed root, a when over PhoneFlowAction can be exhaustive, so adding a subtype
 * forces each such when to handle it. Step changes carry a whole UserEnteringPhoneNumber state
 * rather than a partial update.
 */
package app.phone.flow

import app.country.Country
import app.phone.flow.PhoneFlowState.UserEnteringPhoneNumber
import app.profile.flow.FlowType
import app.profile.flow.ProfileUpdateTarget
import app.profile.model.SyncState
import app.state7.StateOverridable
import app.store.middleware.StoreEffect

sealed class PhoneFlowAction {
    data class UpdateCurrentStep(
        val newStep: UserEnteringPhoneNumber
    ) : PhoneFlowAction()

    /**
     * Carries the callback that maps a ProfileUpdateTarget to a StoreEffect, together with the
     * flow type and the starting step.
     */
    data class InitFlow(
        val callback: (ProfileUpdateTarget) -> StoreEffect,
        val flowType: FlowType,
        val currentStep: UserEnteringPhoneNumber,
    ) : PhoneFlowAction()

    sealed class PhoneNumberAction : PhoneFlowAction() {
        object LoadEnterPhoneNumberPage : PhoneNumberAction()
        object LoadEnterVerificationCodePage : PhoneNumberAction()
        data class UpdatePhoneNumberInput(val phoneNumber: StateOverridable<String>) :
            PhoneNumberAction()
        data class UpdatePhoneNumberValidity(val phoneNumberValidity: SyncState) :
            PhoneNumberAction()
        data class UpdateSelectedCountry(val country: Country) : PhoneNumberAction()
        data class SetPhoneNumberRequired(val phoneNumberIsRequired: Boolean) : PhoneNumberAction()
    }

    sealed class PendingVerificationAction : PhoneFlowAction() {

        data class UpdatePendingPhoneNumberVerification(
            val pendingPhoneNumberVerification: PendingPhoneNumberVerification
        ) : PendingVerificationAction()

    }

    sealed class VerificationCodeAction : PhoneFlowAction() {
        data class VerificationCodeValidated(val isValid: Boolean) : VerificationCodeAction()
        object VerificationCodeSending : VerificationCodeAction()

        /**
         * Holds the number of seconds left before a resend is allowed.
         */
        data class VerificationCodeResendingCountdownUpdated(val ableToResendInSeconds: Int) :
            VerificationCodeAction()

        object VerificationCodeSent : VerificationCodeAction()
        object VerificationCodeResendingReset : VerificationCodeAction()
    }

}
