package com.lanbetor.app.onboarding

import backend.BackendStandIn
import backend.Onboarding
import backend.Session
import backend.asText
import com.lanbetor.app.main.AppDriver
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
            app.screenshot("onboarding/welcome")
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
            // The stand-in made the user of the signing wallet, and the app sent its acceptance of
            // both contracts' published versions as that user.
            val user = standIn.area<Session>().allUsers.single()
            assertEquals(listOf("ps-2", "ua-3"), standIn.area<Onboarding>().agreedBy(user["publicKeyId"]!!.asText()!!).sorted())
            assertTrue(standIn.received.map { it.first }.containsAll(listOf("RequestChallenge", "SignUp", "GET /load/json")))
        } finally {
            app.close()
        }
        // A second start, with the wallet made, goes straight home.
        val again = AppDriver.start(standIn)
        try {
            again.awaitRoute("home/wallet-tab")
            assertEquals(1, standIn.received.count { it.first == "SignUp" })
        } finally {
            again.close()
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
