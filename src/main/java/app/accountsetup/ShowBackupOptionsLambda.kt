/*
 * Produces the analytics event that records cloud backup as switched on, with LorleLiaSource as
 * its source.
 */
package app.accountsetup

import analytics3.AnalyticsEvent

object ShowBackupOptionsLambda : () -> AnalyticsEvent.CloudBackupToggled {
  override fun invoke() = AnalyticsEvent.CloudBackupToggled(
    toggled = true,
    source = AnalyticsEvent.CloudBackupToggled.CloudBackupSource.LorleLiaSource,
  )
}
