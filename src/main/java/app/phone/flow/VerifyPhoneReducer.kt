/*
 * Reduces phone-verification events into store effects instead of returning new state. Typing a
 * code starts asynchronous validation, whose result comes back to this reducer as
 * VerificationCodeValidated. Continuing calls verifyPhone, and a VerificationCodeVerifiedAction
 * ends the flow through the state's callback. Countdown actions drive the resend timer, and any
 * other action yields StoreEffect.None.
 */
package app.phone.flow

import app.bloc.ReducerOf as Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent
import app.phoneverification.RequestPhoneNumberVerification
import app.phoneverification.VerificationCodeValidation
import app.phoneverification.VerificationCountdown
import app.phoneverification.VerifyPhoneCodeAction
import app.profile.flow.AutoCompleteVerificationCode
import app.profile.flow.FlowType as ProfileUpdateFlowType
import app.profile.flow.ProfileUpdateTarget
import app.profile.model.PhoneNumber
import app.store.middleware.StoreEffect
import effects.Effects
import haptics.Haptics
import app.config.ReloadUserConfiguration

/**
 * Every dependency is a public val, and several effects, such as ResendVerificationCodeLambda and
 * UpdatePhoneNumberLambda, are given this reducer instance itself.
 */
class VerifyPhoneReducer(
    val requestPhoneNumberVerification: RequestPhoneNumberVerification,
    val validateVerificationCode: VerificationCodeValidation,
    val startVerificationCodeResendingCountdown: VerificationCountdown,
    val verifyPhoneNumber: VerifyPhoneCodeAction,
    val hapticFeedback: Haptics,
    val logger: Logger2,
    val reloadUserConfiguration: ReloadUserConfiguration,
) : Reducer<ProfileState2, Any> {
    /**
     * Each branch returns one StoreEffect. Where two effects are needed, they are combined with
     * Effects.merge.
     */
    override fun reduce(
        state: ProfileState2,
        action: Any,
    ): StoreEffect {
        return when (action) {
            is VerificationCodeEvent.VerificationCodeChanged -> {
                val verificationCode = action.verificationCode
                // Validation runs inside a suspending effect, and its Boolean result is fed back
                // through this reducer as VerificationCodeValidated, which the branch below
                // handles.
                Effects.suspending {
                    val isValid: Boolean = validateVerificationCode.execute(
                        VerificationCodeValidation.VerificationCodeRequest(verificationCode),
                    ).unwrap()
                    Effects.dispatch { VerificationCodeEvent.VerificationCodeValidated(isValid) }
                }
            }

            is VerificationCodeEvent.ResendVerificationCode -> {
                logger.log(LogFormatter.format(LogTag.ProfileUpdate, "Resending verification code"))

                val phoneNumber = action.phoneNumber

                // The resend runs as a side effect that holds this reducer and the event's phone
                // number.
                Effects.sideEffect(ResendVerificationCodeLambda(this, phoneNumber))
            }

            is VerificationCodeEvent.VerificationCodeEntered ->
                Effects.merge(
                    Effects.launch(RetryVerificationLambda(this, action)),
                    Effects.dispatch(DefaultStateLambda),
                )

            // Clearing the code is logged as a wrong entry, and the code state is reset through
            // DefaultVerificationState.
            VerificationCodeEvent.VerificationCodeCleared -> {
                logger.log(LogFormatter.format(LogTag.ProfileUpdate, "Wrong verification code entered"))

                Effects.dispatch(DefaultVerificationState)
            }

            is VerificationCodeEvent.VerificationCodeValidated ->
                Effects.dispatch(
                    ExtractVerificationStateAction(action),
                )

            is VerificationCodeEvent.VerificationCodeRetried -> {
                // This is true only for DefaultFlow, so an UpdatePhoneNumber flow requests the
                // modal with isDefaultFlow false.
                val areEqual = state.flowType == ProfileUpdateFlowType.DefaultFlow
                Effects.merge(
                    Effects.dispatch(VerificationCodeValidAction),
                    Effects.dispatch(ShowOverwriteOrCancelModal(areEqual)),
                )
            }

            is VerificationCodeEvent.VerificationCodeContinued -> {
                // With no pending verification data, an error action is dispatched instead of
                // verifying. The user confirmed moving the number here, so the usage check is skipped.
                val action1 = state.pendingPhoneNumberVerification?.let { g2 ->
                    verifyPhone(
                        phoneNumber = g2.phoneNumber,
                        verificationCode = g2.verificationCode,
                        skipUpdateCheck = true,
                    )
                } ?: Effects.dispatch(PhoneChangeNoPendingDataError)

                // The DefaultStateProvider dispatch happens whether or not pending data existed.
                Effects.merge(action1, Effects.dispatch(DefaultStateProvider))
            }

            // Dismissing hands control to the state's callback with Back, and no verification
            // effect is produced.
            VerificationCodeEvent.VerificationCodeDismissed ->
                state.callback(ProfileUpdateTarget.Back)

            is VerificationCountdown.VerificationCodeResendingCountdownUpdatedAction ->
                Effects.dispatch(
                    CountStateFactory(action.ableToResendInSeconds),
                )

            // A finished countdown dispatches ReadyStateProvider, while each tick above dispatches
            // CountStateFactory with the remaining seconds.
            VerificationCountdown.CountdownFinishedAction ->
                Effects.dispatch(ReadyStateProvider)

            is VerifyPhoneCodeAction.VerificationCodeVerifiedAction -> {
                logger.log(LogFormatter.format(LogTag.ProfileUpdate, "Verification code correct and continuing the flow"))

                // The PhoneFlowCollectLambda2 side effect is merged with the callback effect
                // chosen below.
                val effect1: StoreEffect = Effects.sideEffect(PhoneFlowCollectLambda2(this))

                // Both flow types end with the Done callback, and only DefaultFlow also logs. This
                // when has no else branch, so any new flow type must add one here.
                fun type(flowType: ProfileUpdateFlowType) = when (flowType) {
                    is ProfileUpdateFlowType.UpdatePhoneNumber -> {
                        state.callback(ProfileUpdateTarget.Done)
                    }
                    ProfileUpdateFlowType.DefaultFlow -> {
                        logger.log(LogFormatter.format(LogTag.ProfileUpdate, "Finishing the profile update flow"))

                        state.callback(
                            ProfileUpdateTarget.Done,
                        )
                    }
                }
                val effect2: StoreEffect = type(state.flowType)

                Effects.merge(effect1, effect2)
            }

            is AutoCompleteVerificationCode -> {
                // The code state is set to IdleVerificationState, merged with a launched
                // PhoneNumberSubmitLambda that gets the current state and the auto-complete
                // action.
                val effect1 = IdleVerificationState
                // The labeled this passes the reducer itself, not the receiver of the launch
                // block.
                Effects.merge(
                    Effects.launch { PhoneNumberSubmitLambda(this@VerifyPhoneReducer, state, action)() },
                    Effects.dispatch(effect1),
                )
            }

            else -> StoreEffect.None
        }
    }

    /**
     * Wraps the number and code in a request and returns a suspending effect that runs
     * UpdatePhoneNumberLambda. When skipUpdateCheck is true, as VerificationCodeContinued passes
     * it, the request is WithoutUsageCheck; when it is false, the request is WithUsageCheck.
     */
    fun verifyPhone(
        phoneNumber: PhoneNumber,
        verificationCode: String,
        skipUpdateCheck: Boolean,
    ): StoreEffect {
        val request =
            when (skipUpdateCheck) {
                true ->
                    VerifyPhoneCodeAction.VerificationRequest.WithoutUsageCheck(
                        phoneNumber,
                        verificationCode,
                    )
                false ->
                    VerifyPhoneCodeAction.VerificationRequest.WithUsageCheck(
                        phoneNumber,
                        verificationCode,
                    )
            }

        return Effects.suspending(

            UpdatePhoneNumberLambda(
                this,
                request,
                phoneNumber,
                verificationCode,
            ),
        )
    }
}
