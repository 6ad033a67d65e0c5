package com.lanbetor.app.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import app.deeplink.DeepLinkState
import app.navigation4.NavigationHandler
import app.navigation4.Route
import app.state2.AppState
import app.state3.ConnectionChangedAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The manifest's deep links, as a device hands them to MainActivity: the link that starts the
 * activity and those that reach it later (onNewIntent: it is singleTask) are kept in DeepLinkState;
 * once connected (ConnectionChangedAction(true), which the logged-in flow emits: no user is logged
 * in here), the landing reducer in the app store routes the pending link and the app's
 * NavigationHandler ends on its route.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinkTest {

    /** https links of the vendor's host route by path. */
    @Test
    fun httpsLinksOpenTheirRoutes() {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        try {
            advance(500, controller)
            val routes = mutableListOf<String?>()
            for (link in listOf("https://vendor.example/find-an-orb", "https://vendor.example/grant")) {
                controller.newIntent(view(link))
                routes += landOn(controller)
            }
            assertEquals(Route.OrbVerificationOperatorsMap.instance.route, routes[0])
            // /grant closes the operators map: back on startup, or on the welcome screen when the
            // start's own logged-out landing (no wallet here) has already put it in startup's place.
            assertTrue(routes.toString(), routes[1] == Route.Startup.instance.route || routes[1] == Route.OnboardingWelcome.instance.route)
        } finally {
            close(controller)
        }
    }

    /**
     * A signed-in user: a token link opens its route in the running app (onNewIntent, then
     * onResume routes it on the home screen), and a link that starts the activity opens its route
     * once the start has signed the user in.
     */
    @Test
    fun signedInLinksOpenTheirRoutesRunningAndFromAStart() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        app.close()
        for ((link, route) in listOf(
            "vendorapp://token?tokenId=WLD" to Route.ExternalTokenDetails.instance,
        )) {
            val cold = AppDriver(Robolectric.buildActivity(MainActivity::class.java, view(link)).create().start().resume().visible())
            try {
                cold.awaitRoute(route.route)
                cold.routes.run { while (canGoBack()) Unit; navigate(Route.WalletTab.instance.route) }
                cold.awaitRoute(Route.WalletTab.instance.route)
                cold.controller.newIntent(view(link))
                cold.awaitRoute(route.route)
                cold.advance(2000); cold.screenshot("deeplinks/" + route.route.substringBefore("?").replace('/', '-'))
            } finally { cold.close() }
        }
    }

    companion object {
        lateinit var standIn: backend.BackendStandIn
        @org.junit.BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @org.junit.AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** Connects as the logged-in flow does and gives the landing's navigation time to open its route. */
    private fun landOn(controller: ActivityController<MainActivity>): String? {
        val koin = GlobalContext.get()
        koin.get<Store<AppState>>().dispatch(ConnectionChangedAction(isConnected = true))
        advance(1000, controller)
        return koin.get<NavigationHandler>().currentRoute()
    }

    /** Frames are drawn every 50 ms of clock, as a device draws them (see RoutesTest.advance). */
    private fun advance(millis: Long, controller: ActivityController<MainActivity>) {
        val root = controller.get().window.decorView
        val frame = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        for (step in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0 && root.height > 0) root.draw(Canvas(frame))
        }
    }

    /** Closed with its queued frames run (see RoutesTest.close). */
    private fun close(controller: ActivityController<MainActivity>) {
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
