package com.lanbetor.app.onboarding

import app.state2.AppState
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import gatekeeper.GatekeeperState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.annotation.GraphicsMode

/**
 * Each gate the start's gatekeeper check knows shows its screen when the stand-in's configuration
 * or flags call for it: maintenance (the configuration's MAINTENANCE_MESSAGE), a required update
 * (ANDROID_MINIMUM_REQUIRED_VERSION above the app's version), the app disabled where the user is
 * (flag disable-app: unsupported country) and high demand (flag maintenance-gatekeeper). The app
 * metadata's gates come on the first start after the stand-in sets them, stay on a start while set
 * (a user trying again too early) and go on the first start after they are cleared.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GatekeeperTest {

    @Test fun maintenance() = metadataGate("MAINTENANCE_MESSAGE", "Back at noon", "Back at noon") { it is GatekeeperState.UnderMaintenance }

    @Test fun forcedUpdate() = metadataGate("ANDROID_MINIMUM_REQUIRED_VERSION", "999.0.0", "Update") { it is GatekeeperState.AppUpdateRequired }

    /** A signed-up user's next starts: with [key] = [value] the gate showing [text] (twice), with it cleared the home screen. */
    private fun metadataGate(key: String, value: String, text: String, state: (GatekeeperState) -> Boolean) {
        standIn.data = seed // the other gates' tests leave their flag set
        var app = AppDriver.startSignedUp(standIn).first
        // The metadata answers after the start's steps, as a slow network may.
        standIn.slow = mapOf("/" to 3000L)
        try {
            for (set in listOf(true, true, false)) {
                if (set) config("appConfiguration", key, value) else standIn.data = seed
                app.close(); app = AppDriver.start(standIn)
                val shown = { app.routes.currentRoute() == (if (set) "gateKeeper" else "home/wallet-tab") && app.shows(text) == set && state(GlobalContext.get().get<Store<AppState>>().getState().gateKeeperState) == set }
                assertTrue(app.waitFor(done = shown))
                app.advance(1500)
                app.screenshot("gatekeeper/$key-$set")
                assertTrue(shown())
            }
        } finally {
            app.close(); standIn.slow = emptyMap()
        }
    }

    @Test fun unsupportedCountry() = gate("featureFlags", "disable-app", true, "Not here yet") { it == GatekeeperState.UnsupportedCountry }

    @Test fun highDemand() = gate("featureFlags", "maintenance-gatekeeper", true, "High demand gatekeeper") { it == GatekeeperState.HighDemand }

    /** Starts the app with [section].[key] = [value] and expects the gatekeeper screen showing [text]. */
    private fun gate(section: String, key: String, value: Any, text: String, state: (GatekeeperState) -> Boolean) {
        config(section, key, value)
        val app = AppDriver.start(standIn)
        try {
            app.awaitRoute("gateKeeper")
            assertTrue(app.waitFor { app.shows(text) })
            app.advance(1500)
            app.screenshot("gatekeeper/$key")
            assertTrue(state(GlobalContext.get().get<Store<AppState>>().getState().gateKeeperState))
        } finally {
            app.close()
        }
    }

    private fun config(section: String, key: String, value: Any) {
        standIn.data = JsonObject(seed + (section to JsonObject(seed[section] as JsonObject + (key to (if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value.toString()))))))
    }

    companion object {
        private lateinit var standIn: BackendStandIn
        private lateinit var seed: JsonObject

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn(); seed = standIn.data }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
