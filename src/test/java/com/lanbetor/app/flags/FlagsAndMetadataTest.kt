package com.lanbetor.app.flags

import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.metadata.AppMetadataStore
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start's remote configuration: the BrimeLio flags (`/decide`) and the app metadata
 * (`AppMetadata`) the stand-in answers from its data, here with the WLD price hidden and a fraud
 * check timeout of 45 s: the metadata is stored, and the wallet tab shows WLD without its price.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlagsAndMetadataTest {
    @Test
    fun theStandInsFlagsAndMetadataReachTheApp() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        try {
            val koin = GlobalContext.get()
            assertEquals(45L, koin.get<AppMetadataStore>().loadAppMetadata()?.fraudEngineResponseTimeoutInSeconds)
            assertTrue(koin.get<GetUserConfigurationValue>().isEnabled(FeatureFlag.IsWldPriceHiddenFlag))
            app.advance(3000); app.screenshot("flags/wallet-price-hidden")
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun up() {
            val seed = Json.parseToJsonElement(File("stubs/backend/backend.json").readText()).jsonObject
            fun JsonObject.with(section: String, key: String, value: JsonPrimitive) =
                JsonObject(this + (section to JsonObject(this[section]!!.jsonObject + (key to value))))
            standIn = AppDriver.standIn(seed.with("appConfiguration", "FEV_TIMEOUT_IN_SECONDS", JsonPrimitive("45")).with("featureFlags", "is-wld-price-hidden", JsonPrimitive(true)))
        }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
