/*
 * Wraps verification of an already validated phone number as a suspendable effect, built from the
 * stored action.
 */
package app.phone.flow

import effects.Effects
import app.store.middleware.StoreEffect

class ActionSuspendLambda(
  private val repository: PhoneNumberVerificationReducer,
  private val action: Any
) {
  suspend operator fun invoke(): StoreEffect {
    // The cast throws unless action is a PhoneNumberValid.
    val phoneNumber = (action as PhoneNumberValid).phoneNumber
    return Effects.run(VerifyPhoneNumberAction(repository, phoneNumber))
  }
}
