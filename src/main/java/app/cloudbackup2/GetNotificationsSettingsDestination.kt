/*
 * Lambda that yields the push-notifications-enrolled analytics event when invoked.
 */
package app.cloudbackup2

import analytics3.AnalyticsEvent

data object GetNotificationsSettingsDestination : () -> Any {
    override fun invoke() = AnalyticsEvent.PushNotificationsEnrolled
}
