/*
 * Selects the resending state from a verification code entry state.
 */
package app.phone.flow

val VerificationResendingSelector =
    { userEnteringVerificationCode: PhoneFlowState.UserEnteringVerificationCode -> userEnteringVerificationCode.verificationCodeResendingState }
