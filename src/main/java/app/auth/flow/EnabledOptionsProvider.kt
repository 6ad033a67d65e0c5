/*
 * Builds a new analytics event on each call, recording cloud backup toggled on from the access
 * flow; it is emitted when a backup reset starts.
 */
package app.auth.flow

import analytics3.AnalyticsEvent

class EnabledOptionsProvider : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent = AnalyticsEvent.CloudBackupToggled(
        toggled = true,
        source = AnalyticsEvent.CloudBackupToggled.CloudBackupSource.AccessFlowSource,
    )

    companion object {
        val instance = EnabledOptionsProvider()
    }
}
