/*
 * Handles an auto-completed verification code. It checks the code with the repository's validation
 * use case, then either verifies the masked phone number or reports the code as invalid.
 */
package app.phone.flow

import effects.Effects
import app.phoneverification.VerificationCodeValidation
import app.profile.flow.AutoCompleteVerificationCode
import app.profile.model.PhoneNumber
import app.store.middleware.StoreEffect

class PhoneNumberSubmitLambda(
  private val repository: VerifyPhoneReducer,
  private val state: ProfileState,
  private val action: Any
) {
  suspend operator fun invoke(): StoreEffect {
    // The number and country are read into locals when invoke is called, before the Effects.run
    // block executes.
    val phoneNumber = state.phoneNumberInput.value

    val country = state.selectedCountry

    // The cast throws unless action is an AutoCompleteVerificationCode.
    val verificationCode = (action as AutoCompleteVerificationCode).code

    return Effects.run {
      val validationResult =
        repository.validateVerificationCode.execute(
          VerificationCodeValidation.VerificationCodeRequest(verificationCode)
        )
          .unwrap()
      if (validationResult) {
        repository.verifyPhone(
          PhoneNumber.Masked(country, phoneNumber), verificationCode, isAutoComplete = true
        )
      } else {
        // When the check fails, both actions are emitted together, so the code is marked invalid
        // and the entered code is cleared.
        Effects.combine(
          Effects.just { VerificationCodeValidated(isValid = false) },
          Effects.just { VerificationCodeCleared }
        )
      }
    }
  }
}
