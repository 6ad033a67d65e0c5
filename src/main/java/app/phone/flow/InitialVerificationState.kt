/*
 * Produces the Initial verification-code action each time it is invoked.
 */
package app.phone.flow

internal val InitialVerificationState: () -> PhoneFlowAction.VerificationCodeAction = { PhoneFlowAction.VerificationCodeAction.Initial }
