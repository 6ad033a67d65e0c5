/*
 * Turns a PhoneNumberInvalid event into an UpdatePhoneNumberValidity action that carries the same
 * validity value.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberValidity
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberInvalid

class ScreenStateFactory(private val source: Any) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    // The cast throws unless source is a PhoneNumberInvalid.
    return UpdatePhoneNumberValidity((source as PhoneNumberInvalid).phoneNumberValidity)
  }
}
