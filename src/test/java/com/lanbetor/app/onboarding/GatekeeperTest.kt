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
 * (flag disable-app: unsupported country) and high demand (flag maintenance-gatekeeper).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GatekeeperTest {

    @Test fun maintenance() = gate("appConfiguration", "MAINTENANCE_MESSAGE", "Back at noon", "Back at noon") { it is GatekeeperState.UnderMaintenance }

    @Test fun forcedUpdate() = gate("appConfiguration", "ANDROID_MINIMUM_REQUIRED_VERSION", "999.0.0", "Time to update") { it is GatekeeperState.AppUpdateRequired }

    @Test fun unsupportedCountry() = gate("featureFlags", "disable-app", true, "Not here yet") { it == GatekeeperState.UnsupportedCountry }

    @Test fun highDemand() = gate("featureFlags", "maintenance-gatekeeper", true, "High demand gatekeeper") { it == GatekeeperState.HighDemand }

    /** Starts the app with [section].[key] = [value] and expects the gatekeeper screen showing [text]. */
    private fun gate(section: String, key: String, value: Any, text: String, state: (GatekeeperState) -> Boolean) {
        standIn.data = JsonObject(seed + (section to JsonObject(seed[section] as JsonObject + (key to (if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value.toString()))))))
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

    companion object {
        private lateinit var standIn: BackendStandIn
        private lateinit var seed: JsonObject

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn(); seed = standIn.data }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
