/*
 * Maps any profile update target, whatever its value, to one store effect that combines the
 * effects built from EmptyActionSupplier and DefaultIconSupplier.
 */
package app.drawer.state

import app.backup.flow.NavigationAction
import app.store.middleware.StoreEffect
import app.profile.flow.ProfileUpdateTarget
import effects.Effects

internal object CombinedSectionMapper : (ProfileUpdateTarget) -> StoreEffect {
  override fun invoke(target: ProfileUpdateTarget): StoreEffect {
    return Effects.combine(Effects.effect(EmptyActionSupplier), Effects.effect(DefaultIconSupplier))
  }
}
