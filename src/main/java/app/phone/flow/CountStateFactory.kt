/*
 * On each call, produces a VerificationCodeResendingCountdownUpdated action carrying the index
 * fixed at construction.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.VerificationCodeAction.VerificationCodeResendingCountdownUpdated

internal class CountStateFactory(
  private val index: Int
) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return VerificationCodeResendingCountdownUpdated(index)
  }
}
