package app.phone.flow

import arrow.core.Option
import arrow.optics.Lens
import arrow.optics.Optional
import arrow.optics.PLens
import arrow.optics.Prism

/*
 * Optics over [ProfileState] that the profile reducer (app/state/StateReducer) composes, in the
 * form arrow's @optics would generate them: a lens to the current step, a prism to the
 * verification-code step and lenses to its two fields.
 */

val ProfileState.Companion.currentStep: Lens<ProfileState, PhoneFlowState>
    get() = PLens(
        get = { state: ProfileState -> state.currentStep },
        set = { state: ProfileState, step: PhoneFlowState -> state.copy(currentStep = step) },
    )

/** Focuses the step only while it is the verification-code step; otherwise set and modify change nothing. */
val <S> Lens<S, PhoneFlowState>.userEnteringVerificationCode: Optional<S, PhoneFlowState.UserEnteringVerificationCode>
    get() = this compose Prism<PhoneFlowState, PhoneFlowState.UserEnteringVerificationCode>(
        { step -> Option.fromNullable(step as? PhoneFlowState.UserEnteringVerificationCode) },
        { step -> step },
    )

val <S> Optional<S, PhoneFlowState.UserEnteringVerificationCode>.verificationCodeState: Optional<S, VerificationValue>
    get() = this compose PLens(
        get = { step: PhoneFlowState.UserEnteringVerificationCode -> step.verificationCodeState },
        set = { step: PhoneFlowState.UserEnteringVerificationCode, value: VerificationValue ->
            step.copy(verificationCodeState = value)
        },
    )

val <S> Optional<S, PhoneFlowState.UserEnteringVerificationCode>.verificationCodeResendingState: Optional<S, UpdateResult>
    get() = this compose PLens(
        get = { step: PhoneFlowState.UserEnteringVerificationCode -> step.verificationCodeResendingState },
        set = { step: PhoneFlowState.UserEnteringVerificationCode, value: UpdateResult ->
            step.copy(verificationCodeResendingState = value)
        },
    )

/** A code check's outcome as the verification-code state: Valid or Invalid. */
fun Boolean.toProfileStateFlag(): VerificationValue =
    if (this) VerificationValue.Valid else VerificationValue.Invalid
