/*
 * Profile callback that ignores its target and returns StoreEffect.NoEffect; ProfileState uses it
 * as the default callback.
 */
package app.phone.flow

import app.profile.flow.ProfileUpdateTarget
import app.store.middleware.StoreEffect

object NoOpEffectHandler : (ProfileUpdateTarget) -> StoreEffect {
  override fun invoke(target: ProfileUpdateTarget): StoreEffect {
    return StoreEffect.NoEffect
  }
}
