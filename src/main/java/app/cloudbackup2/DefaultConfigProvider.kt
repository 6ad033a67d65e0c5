/*
 * Builds a fixed cloud backup toggled analytics event, always with toggled set to true and the
 * settings source. It exposes this through a shared instance that can be called like a function.
 */
package app.cloudbackup2

import analytics3.AnalyticsEvent

class DefaultConfigProvider : () -> AnalyticsEvent.CloudBackupToggled {
  override fun invoke(): AnalyticsEvent.CloudBackupToggled =
    AnalyticsEvent.CloudBackupToggled(
      toggled = true,
      source = AnalyticsEvent.CloudBackupToggled.CloudBackupSource.SettingsSource,
    )

  companion object {
    @JvmStatic val instance = DefaultConfigProvider()
  }
}
