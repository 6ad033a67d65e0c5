package app.phone.flow

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.functional.Either
import app.phoneverification.VerificationCodeValidation
import app.profile.model.PhoneNumber
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import reducers.combineResults as combine

/*
 * The phone flow's events, steps and effect pieces under the short names its reducers
 * (ProfileReducer, VerifyPhoneReducer) and their effects use.
 */

typealias GoToPreviousStep = PhoneVerificationEvent.GoToPreviousStep
typealias UserEnteringPhoneNumber = PhoneFlowState.UserEnteringPhoneNumber
typealias UserEnteringVerificationCode = PhoneFlowState.UserEnteringVerificationCode
typealias PhoneNumberValid = PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberValid
typealias VerificationCodeValidated = PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeValidated
internal val VerificationCodeCleared get() = PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeCleared

/** Where a started flow begins: the phone number step with nothing checked yet. */
val PhoneFlowState.UserEnteringPhoneNumber.Companion.DEFAULT get() = instance

internal val NoEffect: StoreEffect get() = StoreEffect.NoEffect

/** Each child reducer's effect of [action], in turn. */
internal fun combineResults(children: List<Reducer<ProfileState>>, state: ProfileState, action: Any): StoreEffect =
    children.combine(state, action)

/** The flow's start: its state (InitFlow) is set, then its screen, "update-profile", opens. */
typealias StartFlowStateFactory = LoadRegistrationStateAction
internal val StartFlowProvider: () -> Any = { NavigationAction.OpenProfile }

/** Back from the first flow's phone step, or from the update flow's phone step: the screen closes. */
internal val DefaultFlowPhoneNumberBackProvider: () -> Any = { NavigationAction.GoBack }
internal val UpdatePhoneNumberBackProvider: () -> Any = { NavigationAction.GoBack }

/** Back from the first flow's code step: the phone number step again. */
internal val DefaultFlowVerificationCodeBackProvider = InitialStepAction

/** A resend asks for a new code and restarts the countdown; a verified number reloads the user's configuration. */
typealias ResendVerificationCodeLambda = PhoneFlowCollectLambda
typealias PhoneFlowCollectLambda2 = PhoneFlowStartLambda

/** While an entered code is checked, the code step shows it as being sent. */
internal val DefaultStateLambda = IdleVerificationState

/** After a wrong code the code step shows the code's error. */
internal val DefaultVerificationState: () -> Any = { PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated(false) }

/** Continuing on the number-in-use sheet closes the sheet. */
internal val DefaultStateProvider: () -> Any = { NavigationAction.CloseModal }

/** Runs [block] in the background; what it returns is run or dispatched in turn. */
fun Effects.run(block: suspend EffectScope.() -> Any?): StoreEffect = launch(block)

/** A Left ends the effect with its error; a Right's value is returned. */
suspend fun <R> EffectScope.handleResult(result: Either<AppError, R>): R = unwrap(result)

/** The code check's request for [verificationCode] (the interface's companion object is named `data`). */
fun VerificationCodeValidation.`data`.VerificationCodeRequest(verificationCode: String) =
    VerificationCodeValidation.Request(verificationCode)

/** A code the device read from the SMS itself is verified as a typed one, with the usage check. */
fun VerifyPhoneReducer.verifyPhone(phoneNumber: PhoneNumber, verificationCode: String, isAutoComplete: Boolean): StoreEffect =
    verifyPhone(phoneNumber, verificationCode, skipUpdateCheck = false)

/** Checks an entered code: the pending number and code are kept (for the number-in-use sheet), then the code is verified. */
class RetryVerificationLambda(
    private val reducer: VerifyPhoneReducer,
    private val action: PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeEntered,
) : suspend (EffectScope) -> Any? {
    override suspend fun invoke(scope: EffectScope): Any? = Effects.combine(
        Effects.dispatch(PhoneInputFactory(action.phoneNumber, action.verificationCode)),
        reducer.verifyPhone(action.phoneNumber, action.verificationCode, skipUpdateCheck = false),
    )
}
