package com.lanbetor.app.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.navigation4.Route
import backend.BackendStandIn
import backend.Settings
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's messaging service, started by intents as the system starts it for Firebase: a new
 * token is registered for the signed-in user (InsertUserDevice); each kind of message the service
 * reads (Pinpoint with its deeplink, or with the deeplink in its "data", Zendesk's) posts its
 * notification, and tapping it starts MainActivity afresh (the intent clears the task), which
 * opens the notification's route; a message of no known kind posts nothing.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagingServiceTest {
    private val notifications get() =
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewTokenIsRegisteredAndEachMessageOpensItsRoute() {
        var (app, user) = AppDriver.startSignedUp(standIn)
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        assertTrue(app.waitFor { standIn.area<Settings>().devices[user.id]?.values?.contains("fcm-token-1") == true })

        deliver(receive("1", "foo" to "bar"))
        app.advance(1000)
        assertEquals(0, notifications.size)
        for ((n, message) in listOf(
            receive("2", "pinpoint.notification.title" to "WLD moved", "pinpoint.notification.body" to "Up 5%",
                "pinpoint.deeplink" to "deeplink://priceAlert?tokenSymbol=WLD") to Route.ExternalTokenDetails.instance,
            receive("3", "pinpoint.notification.title" to "How was it?", "pinpoint.notification.body" to "Tell us",
                "data" to """{"content":{"deeplink":"deeplink://verificationSurvey"}}""") to Route.UserSurvey.instance,
            receive("4", "data" to """{"title":"Support","body":"An agent answered"}""") to Route.WalletTab.instance,
        ).withIndex()) {
            val (intent, route) = message
            deliver(intent)
            val title = intent.getStringExtra("pinpoint.notification.title") ?: "Support"
            assertTrue(app.waitFor { notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } })
            val posted = notifications.first { it.extras.getString(Notification.EXTRA_TITLE) == title }
            app.close()
            app = AppDriver(Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).create().start().resume().visible())
            app.awaitRoute(route.route)
            app.advance(1500); app.screenshot("push/$n")
        }
        app.close()
    }

    /** The service, created as the system creates it, handles [intent] as Firebase hands it on. */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(LanbetorMessagingService::class.java).create().get().handleIntent(intent)
    }

    private fun receive(id: String, vararg data: Pair<String, String>) =
        Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m$id").putExtra("from", "1234")
            .apply { data.forEach { (k, v) -> putExtra(k, v) } }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
