package com.lanbetor.app.ramp

import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.menu2.TransactionType
import app.state2.AppState
import app.store.Store
import app.wallet5.WalletOptionSelectedAction
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode

/** Deposit with deposits switched off (flag "enable-deposit-feature" false from the start), as a new user. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class DepositSwitchedOffTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() {
            val data = Json.parseToJsonElement(BackendStandIn.DEFAULT_DATA.readText()).jsonObject
            // Adding a pair to a JsonObject replaces an existing key, so the flag ends false
            // either way; `!!` fails setup if the data lacks featureFlags.
            standIn = AppDriver.standIn(JsonObject(data + ("featureFlags" to JsonObject(data["featureFlags"]!!.jsonObject + ("enable-deposit-feature" to JsonPrimitive(false))))))
        }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    /** The wallet menu's Deposit shows the deposit-not-available sheet. */
    @Test
    fun depositShowsNotAvailable() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        // The reducer is called directly, so no wallet menu has to be opened first.
        GlobalContext.get().get<Store<AppState>>().getReducer()(WalletOptionSelectedAction(TransactionType.DEPOSIT))
        val shown = app.waitFor { app.routes.currentRoute().orEmpty().contains("deposit-not-available") && app.shows("Deposit coming soon") }
        // The failure message gives the route and the flag as the app reads it, so a flag that
        // never reached the app can be told apart from a missing sheet.
        assertTrue("${app.routes.currentRoute()}, deposits on: ${GlobalContext.get().get<GetUserConfigurationValue>().isEnabled(FeatureFlag.EnableDepositFeatureFlag)}", shown)
        app.advance(1000)
        app.screenshot("ramp/deposit-not-available")
        app.close()
    }
}
