/*
 * A singleton that yields the CloudBackupSkipped analytics event; it is emitted on Retry.
 */
package app.cloudbackup.password

import analytics3.AnalyticsEvent

object IconLambda : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent = AnalyticsEvent.CloudBackupSkipped
}
