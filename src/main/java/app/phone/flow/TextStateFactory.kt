/*
 * Converts a PhoneNumberChanged event into an UpdatePhoneNumberInput action holding the changed
 * number wrapped with overridable.
 */
package app.phone.flow

import app.state7.overridable
import app.phone.flow.PhoneFlowAction.PhoneNumberAction.UpdatePhoneNumberInput
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberChanged

class TextStateFactory(private val source: Any) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    // The cast throws unless source is a PhoneNumberChanged.
    return UpdatePhoneNumberInput(overridable((source as PhoneNumberChanged).phoneNumberValue))
  }
}
