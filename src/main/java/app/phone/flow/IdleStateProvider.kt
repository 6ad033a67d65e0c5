/*
 * Supplies the LoadEnterVerificationCodePage action, imported here under the alias
 * VerificationCodeIdle.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.PhoneNumberAction.LoadEnterVerificationCodePage as VerificationCodeIdle

object IdleStateProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return VerificationCodeIdle
  }
}
