/*
 * Reads the EnableZendeskFlag configuration value through the owning reducer and wraps it in a
 * SupportAvailabilityLoaded migration event effect.
 */
package app.accountsetup

import effects.Effects
import app.flags.FeatureFlag
import migration.state.MigrationEvent

class FlagReader(private val owner: AccountSetupReducer) {
  suspend operator fun invoke() = run {
    val isEnableZendeskFlagEnabled =
      owner.getUserConfigurationValue(FeatureFlag.EnableZendeskFlag)

    Effects.effect {
      MigrationEvent.SupportAvailabilityLoaded(isEnableZendeskFlagEnabled)
    }
  }
}
