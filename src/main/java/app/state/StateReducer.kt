/*
 * Folds each dispatched action into a new phone-verification state and returns it without changing
 * the state it was given. The reducer's single entry point first branches on the action's kind and
 * then on its specific subtype. Most branches rebuild the state with copy. Verification-code
 * actions instead go through a chained accessor path, so that only one nested field of the current
 * step changes. Any action the reducer does not recognise returns the same state instance.
 */
package app.state

import org.koin.core.Koin
import app.phone.flow.NextActionState
import app.phone.flow.PhoneFlowAction
import app.phone.flow.PhoneFlowState
import app.phone.flow.PhoneVerificationEvent
import app.phone.flow.VerificationValue as ProfileState
import app.phone.flow.ProfileState2
import app.phone.flow.UpdateResult
import app.phone.flow.currentStep
import app.phone.flow.toProfileStateFlag
import app.phone.flow.userEnteringVerificationCode
import app.phone.flow.verificationCodeResendingState
import app.phone.flow.verificationCodeState
import app.profile.flow.AutoCompleteVerificationCode
import app.profile.flow.FlowType
import app.profile.model.SyncState
import app.state7.overridable

/**
 * Stateless apart from the application field, so reduce can be called from Java as a plain static
 * method.
 */
object StateReducer {
    @JvmField
    var application: Koin? = null

    /**
     * Each result is built from the incoming state plus the action's data, so applying the same
     * action twice to the same state yields equal results.
     */
    @JvmStatic
    fun reduce(state: ProfileState2, action: Any): ProfileState2 {
        // The outer branch covers PhoneFlowAction, autocompleted verification codes, and the
        // phone-page event that clears verificationCode to an empty string; anything else falls
        // through to the unchanged state.
        return when (action) {
            is PhoneFlowAction -> {
                when (action) {
                    is PhoneFlowAction.UpdateCurrentStep -> {
                        state.copy(currentStep = action.newStep)
                    }

                    is PhoneFlowAction.InitFlow -> {
                        // Both flow types store the callback, flow type and starting step. Only
                        // UpdatePhoneNumber also prefills phoneNumberInput with its current
                        // number, wrapped by overridable, and uses an empty string when that
                        // number is null.
                        when (action.flowType) {
                            FlowType.DefaultFlow -> state.copy(
                                callback = action.callback,
                                flowType = action.flowType,
                                currentStep = action.currentStep,
                            )
                            is FlowType.UpdatePhoneNumber -> state.copy(
                                callback = action.callback,
                                flowType = action.flowType,
                                currentStep = action.currentStep,
                                phoneNumberInput = overridable(action.flowType.currentPhoneNumber ?: ""),
                            )
                        }
                    }
                    is PhoneFlowAction.PhoneNumberAction -> {
                        when (action) {
                            is PhoneFlowAction.PhoneNumberAction.UpdateSelectedCountry -> {
                                state.copy(selectedCountry = action.country)
                            }
                            is PhoneFlowAction.PhoneNumberAction.SetPhoneNumberRequired -> {
                                state.copy(phoneNumberIsRequired = action.phoneNumberIsRequired)
                            }
                            is PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberInput -> {
                                state.copy(phoneNumberInput = action.phoneNumber)
                            }
                            is PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity -> {
                                // Only the Pending running state disables the next action. For
                                // example, Idle or any other validity value yields Enabled.
                                val pending = action.phoneNumberValidity == SyncState.Running.Pending
                                // Replaces the whole current step with a fresh
                                // UserEnteringPhoneNumber, so fields held by whatever step was
                                // current before are not carried over.
                                state.copy(
                                    currentStep = PhoneFlowState.UserEnteringPhoneNumber(
                                        phoneNumberValidity = action.phoneNumberValidity,
                                        nextActionState = if (pending) NextActionState.Disabled else NextActionState.Enabled,
                                    )
                                )
                            }
                            // Matched without "is" because it is a single object, not a class.
                            // Re-entering the page resets validity to Idle and hides the next
                            // action.
                            PhoneFlowAction.PhoneNumberAction.LoadEnterPhoneNumberPage -> {
                                state
                                    .copy(
                                        currentStep = PhoneFlowState.UserEnteringPhoneNumber(
                                            phoneNumberValidity = SyncState.Idle,
                                            nextActionState = NextActionState.Hidden,
                                        )
                                    )
                            }
                            is PhoneFlowAction.PhoneNumberAction.LoadEnterVerificationCodePage -> {
                                // Opening the code page always starts from an Idle code state and
                                // the initial resend countdown, whatever state a previous visit
                                // left behind.
                                state.copy(
                                    currentStep = PhoneFlowState.UserEnteringVerificationCode(
                                        verificationCodeState = ProfileState.Idle,
                                        verificationCodeResendingState = UpdateResult.initialCountdown,
                                    )
                                )
                            }
                        }
                    }

                    is PhoneFlowAction.VerificationCodeAction -> {
                        // Each branch in this group goes through currentStep, then
                        // userEnteringVerificationCode, then one field, so only that nested field
                        // differs from the input state.
                        when (action) {
                            is PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated -> ProfileState2.currentStep
                                .userEnteringVerificationCode
                                .verificationCodeState
                                .modify(state) {
                                    // modify runs this lambda to compute the new code state; the
                                    // lambda ignores the old value and maps the boolean result
                                    // through toProfileStateFlag.
                                    action.isValid.toProfileStateFlag()
                                }
                            // Sending and Sent are written in the order the actions arrive; the
                            // reducer itself does not enforce that order.
                            PhoneFlowAction.VerificationCodeAction.VerificationCodeSending -> ProfileState2.currentStep
                                .userEnteringVerificationCode
                                .verificationCodeState
                                .set(state, ProfileState.Sending)
                            PhoneFlowAction.VerificationCodeAction.VerificationCodeSent -> ProfileState2.currentStep
                                .userEnteringVerificationCode
                                .verificationCodeState
                                .set(state, ProfileState.Sent)
                            is PhoneFlowAction.VerificationCodeAction.VerificationCodeResendingCountdownUpdated -> ProfileState2.currentStep
                                .userEnteringVerificationCode
                                .verificationCodeResendingState
                                .set(state, UpdateResult.Countdown(ableToResendInSeconds = action.ableToResendInSeconds))
                            // Ending the countdown stores UpdateSuccess in place of a Countdown
                            // value.
                            PhoneFlowAction.VerificationCodeAction.VerificationCodeResendingReset -> ProfileState2.currentStep
                                .userEnteringVerificationCode
                                .verificationCodeResendingState
                                .set(state, UpdateResult.UpdateSuccess)
                        }
                    }
                    is PhoneFlowAction.PendingVerificationAction -> {
                        // This group has one subtype today, so this when has a single branch that
                        // stores the pending verification as given.
                        when (action) {
                            is PhoneFlowAction.PendingVerificationAction.UpdatePendingPhoneNumberVerification -> {
                                state.copy(pendingPhoneNumberVerification = action.pendingPhoneNumberVerification)
                            }
                        }
                    }
                }
            }
            is AutoCompleteVerificationCode -> state.copy(verificationCode = action.code)
            is PhoneVerificationEvent.PhoneNumberEvent.LoadEnterPhoneNumberPage -> state.copy(verificationCode = "")
            else -> state
        }
    }
}
