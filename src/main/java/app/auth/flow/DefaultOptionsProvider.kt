/*
 * Builds a new analytics event on each call, recording that cloud backup was toggled on from the
 * access flow source.
 */
package app.auth.flow

import analytics3.AnalyticsEvent

class DefaultOptionsProvider : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent = AnalyticsEvent.CloudBackupToggled(
        toggled = true,
        source = AnalyticsEvent.CloudBackupToggled.CloudBackupSource.AccessFlowSource,
    )

    companion object {
        val instance = DefaultOptionsProvider()
    }
}
