package com.lanbetor.app.onboarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.Onboarding
import backend.Session
import backend.asText
import app.fraud2.di.DEVICE_UNIQUE_ID
import app.result.ResourceCache
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.lanbetor.graphql.AppMetadataQuery
import kotlinx.coroutines.runBlocking
import com.lanbetor.app.main.AppDriver
import deviceid.ApiRequestFactory
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** A fresh install lands on the welcome screen and creates its account there. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    @Test
    fun aFreshInstallCreatesItsAccountOnTheWelcomeScreen() {
        val app = AppDriver.start(standIn)
        try {
            app.awaitRoute("onboarding/welcome")
            assertTrue(app.waitFor { app.shows("I agree to the User Agreement and the Privacy Statement") })
            app.advance(1000); app.screenshot("onboarding/welcome")
            // The header's backdrop is drawn under the onboarding gradient (its light lavender ends).
            val header = app.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("background") }.boundsInWindow
            val root = app.activity.window.decorView
            val pixel = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
                .getPixel(header.left.toInt() + 8, header.top.toInt() + 8)
            assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 0xFA && Color.green(pixel) in 0xEE..0xF6)
            // Without the terms accepted the button does nothing.
            app.click("Create new account")
            assertEquals("onboarding/welcome", app.routes.currentRoute())
            app.click("I agree to")
            app.screenshot("onboarding/welcome-accepted")
            app.click("Create new account")
            app.skipPhoneNumber()
            app.awaitRoute("home/wallet-tab", 60)
            app.advance(1500)
            app.screenshot("onboarding/home")
            // Sign-up's screens are gone from under home: the system back leaves the app.
            app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(500)
            assertTrue(app.activity.isFinishing)
            // The stand-in made the user of the signing wallet, and the app sent its acceptance of
            // both contracts' published versions as that user.
            val user = standIn.area<Session>().allUsers.single()
            assertEquals(listOf("ps-2", "ua-3"), standIn.area<Onboarding>().agreedBy(user["publicKeyId"]!!.asText()!!).sorted())
            assertTrue(standIn.received.map { it.first }.containsAll(listOf("RequestChallenge", "SignUp", "GET /load/json")))
        } finally {
            app.close()
        }
        // A second start, with the wallet made, goes straight home.
        val signUps = standIn.received.count { it.first == "SignUp" }
        val again = AppDriver.start(standIn)
        try {
            again.awaitRoute("home/wallet-tab")
            assertEquals(signUps, standIn.received.count { it.first == "SignUp" })
        } finally {
            again.close()
        }
    }

    /** A device whose attestation failed cannot sign up: the attestation failure screen. */
    @Test fun attestationFailure() = refused("ATTESTATION_FAILED", "attestation-failure", "Gatekeeper attestation failure")

    /** A device the fraud engine declines cannot sign up: the account blocked screen. */
    @Test fun fraudDetected() = refused("CONFIRMATION_REQUIRED", "onboarding/fraud-detected", "Account blocked")

    /** An operation the fraud engine does not protect (the app metadata) passes the fraud-ingest interceptor to the backend unchanged. */
    @Test
    fun unprotectedOperationsPassTheFraudIngestInterceptor() {
        val app = AppDriver.start(standIn)
        try {
            app.awaitRoute("onboarding/welcome")
            val koin = GlobalContext.get()
            val fraudIngest = koin.get<ApolloInterceptor>(Class.forName("app.fraud.FraudIngestInterceptor").kotlin)
            val client = koin.get<ResourceCache<ApolloClient>>(named("unauthorized_apollo_client_key")).get().newBuilder().addInterceptor(fraudIngest).build()
            val response = runBlocking { client.query(AppMetadataQuery()).execute() }
            assertTrue(response.data!!.appMeta.isNotEmpty())
        } finally {
            app.close()
        }
    }

    /** Create new account on a device the stand-in's checks flag with [code] ends on [route], showing [text]. */
    private fun refused(code: String, route: String, text: String) {
        val app = AppDriver.start(standIn)
        val device = GlobalContext.get().get<ApiRequestFactory>(named(DEVICE_UNIQUE_ID)).get()
        standIn.area<Onboarding>().flaggedDevices[device] = code
        val users = standIn.area<Session>().allUsers.size
        try {
            app.awaitRoute("onboarding/welcome")
            app.waitFor { app.shows("I agree to") }
            app.click("I agree to")
            app.click("Create new account")
            app.awaitRoute(route, 60)
            assertTrue(app.waitFor { app.shows(text) })
            app.advance(1500)
            app.screenshot("onboarding/" + route.substringAfter('/'))
            // The stand-in refused the sign-up: no user was made.
            assertEquals(users, standIn.area<Session>().allUsers.size)
        } finally {
            standIn.area<Onboarding>().flaggedDevices.clear()
            app.close()
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
