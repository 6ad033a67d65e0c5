/*
 * Builds an analytics event recording that cloud backup was toggled on, attributed to the orb
 * verification source.
 */
package app.verification6

import analytics3.AnalyticsEvent

object DefaultTimeoutFactory : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent {
        return AnalyticsEvent.CloudBackupToggled(
            true,
            AnalyticsEvent.CloudBackupToggled.CloudBackupSource.OrbVerificationSource
        )
    }
}
