/*
 * Produces the verification-code action signalling that a code is being sent.
 */
package app.phone.flow

internal val IdleVerificationState: () -> PhoneFlowAction.VerificationCodeAction = {PhoneFlowAction.VerificationCodeAction.VerificationCodeSending}
