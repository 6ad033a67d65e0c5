/*
 * Starts a signed-up app against the class's shared backend, reads the events kept by
 * BrimeLioClientHolder's client, and checks that a screen event carries external_device_id. It
 * then closes that app and launches MainActivity again through Robolectric, with a VIEW intent
 * carrying a message id and a notificationType extra. It waits for a Push Notification Received
 * event whose type property is that notificationType. The backend is created once for the class
 * and stopped after all its tests.
 */
package com.lanbetor.app.analytics

import android.content.Intent
import android.net.Uri
import app.analytics.BrimeLioClientHolder
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * What the app tells its analytics client (the BrimeLio stand-in records it): the screens a new
 * user passes while signing up, with the device's id among their properties, and an action, a
 * push notification opened, with its type.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnalyticsTest {
    @Test
    fun screenAndActionEventsReachTheAnalyticsClientWithTheirProperties() {
        // A var, so that app can hold the relaunched activity's driver later.
        var (app, _) = AppDriver.startSignedUp(standIn)
        // Taken once, so events from both launches are read from this same client object.
        val client = GlobalContext.get().get<BrimeLioClientHolder>().clientProvider()
        assertTrue(client.events.any { it.type == "screen" && it.properties["external_device_id"] != null })
        app.close()
        val opened = Intent(Intent.ACTION_VIEW, Uri.parse("internalDeeplink"))
            .putExtra("google.message_id", "sourceInternal").putExtra("notificationType", "deeplink://verificationSurvey")
        // The new activity is taken through create, start, resume and visible before the driver
        // wraps it.
        app = AppDriver(Robolectric.buildActivity(MainActivity::class.java, opened).create().start().resume().visible())
        try {
            // last picks the newest such event, in case earlier ones were recorded.
            assertTrue(app.waitFor(10) { client.events.any { it.name == "Push Notification Received" } })
            assertEquals("deeplink://verificationSurvey", client.events.last { it.name == "Push Notification Received" }.properties["type"])
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
