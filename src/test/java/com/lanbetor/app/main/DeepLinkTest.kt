package com.lanbetor.app.main

import android.content.Intent
import android.net.Uri
import app.navigation4.Route
import app.state2.AppState
import app.state3.ConnectionChangedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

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

    /** https links of the vendor's host route by path, on the welcome screen a fresh install lands on. */
    @Test
    fun httpsLinksOpenTheirRoutes() {
        val app = AppDriver.start(standIn).apply { awaitRoute(Route.OnboardingWelcome.instance.route) }
        try {
            val routes = listOf("https://vendor.example/find-an-orb", "https://vendor.example/grant").map { link ->
                app.controller.newIntent(view(link))
                // Connected, as the logged-in flow says it: no user is logged in here.
                GlobalContext.get().get<Store<AppState>>().dispatch(ConnectionChangedAction(isConnected = true))
                app.advance(1000); app.routes.currentRoute()
            }
            // /grant closes the operators map, back on the welcome screen.
            assertEquals(listOf(Route.OrbVerificationOperatorsMap.instance.route, Route.OnboardingWelcome.instance.route), routes)
        } finally { app.close() }
    }

    /**
     * A signed-in user: each link form opens its route in the running app (onNewIntent, then
     * onResume routes it on the home screen), an unknown link stays home; and a link that starts
     * the activity opens its route once the start has signed the user in.
     */
    @Test
    fun signedInLinksOpenTheirRoutesRunningAndFromAStart() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        app.close()
        // WETH arrives; the wallet tab has not loaded it when its page opens by a link (WLD's page is the wallet tab's own).
        standIn.area<backend.Ledger>().run { transfer(token("WETH")!!, null, user.walletAddress, java.math.BigInteger.TEN.pow(18), "deposit") }
        for ((link, route) in listOf(
            "vendorapp://token?tokenId=WETH" to Route.ExternalTokenDetails.instance,
            "vendorapp://drop?dropId=7" to Route.AirdropDetails.instance,
            "vendorapp://web?url=https%3A%2F%2Fhelp.vendor.example%2Fa" to Route.DeeplinkWebView.instance,
            "https://vendor.example/find-an-orb" to Route.OrbVerificationOperatorsMap.instance,
            "https://vendor.example/app?depositSuccess=true" to Route.SettingsSupport.instance,
            "https://vendor.example/migration/success" to Route.LorleLiaSuccess.instance,
            "https://vendor.example/no-such-page" to Route.WalletTab.instance,
        )) {
            val cold = AppDriver(Robolectric.buildActivity(MainActivity::class.java, view(link)).create().start().resume().visible())
            try {
                cold.awaitRoute(route.route)
                if (route == Route.ExternalTokenDetails.instance) org.junit.Assert.assertTrue(cold.waitFor { cold.shows("Wrapped Ether") && cold.shows("Buy") })
                cold.routes.run { while (canGoBack()) Unit; navigate(Route.WalletTab.instance.route) }
                cold.awaitRoute(Route.WalletTab.instance.route)
                // As a device hands a resumed activity a new intent: paused, the intent, resumed.
                cold.controller.pause().newIntent(view(link)).resume()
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
}
