/*
 * Suspending callable that asks the repository to verify the phone number value carried by a
 * PhoneNumberChanged action.
 */
package app.phone.flow

import app.store.middleware.StoreEffect

class CodeVerificationLambda(private val repository: PhoneNumberVerificationReducer, private val action: Any) {
  suspend operator fun invoke(): StoreEffect {
    return repository.verifyPhoneNumber((action as PhoneNumberChanged).phoneNumberValue)
  }
}
