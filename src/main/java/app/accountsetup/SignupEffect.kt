/*
 * Wraps a ConditionalMapper over the given reducer in effect and returns the resulting store
 * effect.
 */
package app.accountsetup

import app.store.middleware.StoreEffect
import effects.effect

class SignupEffect(
  val reducer: AccountSetupReducer
) {

  suspend operator fun invoke(
  ): StoreEffect = effect(ConditionalMapper(reducer))
}
