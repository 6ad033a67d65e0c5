/*
 * Builds a NotificationChannelHelper around the system NotificationManager taken from the Android
 * context.
 */
package app.di16

import android.app.NotificationManager
import android.content.Context
import app.notify.NotificationChannelHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val NotificationHelperDefinition: Definition<NotificationChannelHelper> = {
    val manager: NotificationManager = androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    NotificationChannelHelper(manager)
}
