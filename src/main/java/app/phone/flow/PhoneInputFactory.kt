/*
 * Builds an UpdatePendingPhoneNumberVerification action that pairs a phone number with a
 * verification code.
 */
package app.phone.flow

import app.profile.model.PhoneNumber
import app.phone.flow.PhoneFlowAction.PendingVerificationAction.UpdatePendingPhoneNumberVerification

class PhoneInputFactory(
  private val phoneNumber: PhoneNumber,
  private val verificationCode: String
) : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    // A new PendingPhoneNumberVerification is created on each call, so repeated calls give
    // distinct actions.
    return UpdatePendingPhoneNumberVerification(
      PendingPhoneNumberVerification(
        phoneNumber,
        verificationCode
      )
    )
  }
}
