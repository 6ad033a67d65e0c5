/*
 * Maps the isValid flag of the stored VerificationCodeValidated action to VerificationValue.Valid
 * or Invalid, ignoring the value passed in.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.VerificationCodeAction.VerificationCodeValidated as UpdateVerificationCodeValidity

class BooleanToFlagMapper(private val source: Any) : (VerificationValue) -> Any {
  override fun invoke(verificationValue: VerificationValue): Any {
    // The cast throws unless source is a VerificationCodeValidated.
    return if ((source as UpdateVerificationCodeValidity).isValid) {
      VerificationValue.Valid
    } else {
      VerificationValue.Invalid
    }
  }
}
