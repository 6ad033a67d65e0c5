/*
 * Supplies the VerificationCodeRetried event, typed only as Any, on every call.
 */
package app.phone.flow

import app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent.VerificationCodeRetried

object ProcessingStateProvider : () -> Any {
  override fun invoke(): Any {
    return VerificationCodeRetried
  }
}
