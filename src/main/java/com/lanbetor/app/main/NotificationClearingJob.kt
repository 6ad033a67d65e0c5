/*
 * Clears stale notifications each time the activity's lastStartTime flow emits a start time.
 * clearStaleNotifications collects that flow and hands each value to the nested collector, which
 * cancels notifications through the activity's notification manager.
 */
package com.lanbetor.app.main

import kotlinx.coroutines.flow.FlowCollector

class NotificationClearingJob(private val activity: MainActivity) {

    /**
     * Returns only when lastStartTime completes; otherwise it stays suspended until its coroutine
     * is cancelled.
     */
    suspend fun clearStaleNotifications() {

        activity.lastStartTime.collect(NotificationClearingCollector(activity))
    }


    // On every non-null emission, cancels all active notifications except the one with id 1.
    class NotificationClearingCollector(private val activity: MainActivity) : FlowCollector<Long?> {

        override suspend fun emit(value: Long?) {
            if (value != null) {
                // The helper is read fresh on every emission.
                val notificationChannelHelper = activity.notificationChannelHelper.value

                notificationChannelHelper.manager.activeNotifications.forEach { notification ->
                    if (notification.id != 1) {
                        notificationChannelHelper.manager.cancel(notification.id)
                    }
                }
            }
        }
    }
}
