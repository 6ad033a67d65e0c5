/*
 * Produces a code-validated flow action whose validity flag is fixed to true.
 */
package app.phone.flow

internal val VerificationCodeValidAction: () -> PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated = { PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated(true) }
