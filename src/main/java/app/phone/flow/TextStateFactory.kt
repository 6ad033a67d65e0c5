package app.phone.flow

import androidx.biometric.r0_2

/**
 * source must be PhoneNumberChanged or the cast throws; the new text replaces the whole input.
 */
class TextStateFactory(private val source: Any) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return UpdatePhoneNumberInput(r0_2.j((source as PhoneNumberChanged).phoneNumberValue))
  }
}
