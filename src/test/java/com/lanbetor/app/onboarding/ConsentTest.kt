package com.lanbetor.app.onboarding

import backend.BackendStandIn
import backend.Onboarding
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

/**
 * The terms accepted at sign-up are not asked again; a new published version of one of them makes
 * the gatekeeper ask for consent (legal consent gate), and Continue sends the acceptance and lets
 * the user through.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentTest {

    @Test
    fun aNewVersionOfTheTermsIsAskedForOnce() {
        val (first, user) = AppDriver.startSignedUp(standIn)
        first.close()
        val legal = standIn.area<Onboarding>()
        legal.publish("group-ua-and-ps", "1", "ua-4")
        val app = AppDriver.start(standIn)
        try {
            app.awaitRoute("gateKeeper")
            assertTrue(app.waitFor { app.shows("Continue") })
            app.screenshot("onboarding/consent-needed")
            app.click("Continue")
            assertTrue(app.waitFor { "ua-4" in legal.agreedBy(user["publicKeyId"]!!.asText()!!) })
            app.awaitRoute("home/wallet-tab")
        } finally {
            app.close()
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
