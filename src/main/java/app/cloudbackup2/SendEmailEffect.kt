/*
 * Sends an email check request through the EmailCheck use case held by the reducer, then unwraps
 * its Boolean result in the store scope. It then emits SendCompleted and adds navigation to
 * vouchers only when that result is true.
 */
package app.cloudbackup2

import auth.email.EmailCheck
import app.settings2.OnboardingInput
import app.backup.flow.NavigationAction
import app.store.middleware.EffectScope as ResultScope
import app.store.middleware.StoreEffect
import effects.Effects

class SendEmailEffect(
  private val reducer: EmailReducer,
  val email: String
) {
  suspend fun run(store: ResultScope): StoreEffect {
    val result = reducer.sendData.execute(EmailCheck.Request(email))
    val success: Boolean = store.unwrap(result)
    val effect = when {
      success -> Effects.just { NavigationAction.GoToVouchers }
      else -> StoreEffect.NoEffect
    }
    // SendCompleted comes first in the combine, and when the result is false the second part is
    // NoEffect, so only SendCompleted is emitted.
    return Effects.combine(Effects.just { OnboardingInput.SendCompleted }, effect)
  }
}
