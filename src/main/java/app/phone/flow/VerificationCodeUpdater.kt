/*
 * Copies a verification-code state with a new verificationCodeResendingState. It is the write side
 * of StateFieldSelector.stateField, which reads that same field.
 */
package app.phone.flow

class VerificationCodeUpdater private constructor() :
    (PhoneFlowState.UserEnteringVerificationCode, UpdateResult) -> PhoneFlowState.UserEnteringVerificationCode {
    override fun invoke(
        state: PhoneFlowState.UserEnteringVerificationCode,
        value: UpdateResult,
    ): PhoneFlowState.UserEnteringVerificationCode {
        return state.copy(verificationCodeResendingState = value)
    }

    companion object {
        val instance = VerificationCodeUpdater()
    }
}
