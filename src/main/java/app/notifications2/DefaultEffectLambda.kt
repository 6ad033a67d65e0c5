/*
 * Returns the PushNotificationsEnrolled analytics event each time it is invoked, for dispatch as
 * an action.
 */
package app.notifications2

import analytics3.AnalyticsEvent

object DefaultEffectLambda : () -> Any {
    override fun invoke(): Any = AnalyticsEvent.PushNotificationsEnrolled
}
