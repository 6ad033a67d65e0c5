/*
 * Supplies the VerificationCodeResendingReset action, imported here under the alias
 * VerificationCodeReady, on every call.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.VerificationCodeAction.VerificationCodeResendingReset as VerificationCodeReady

object ReadyStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return VerificationCodeReady
  }
}
