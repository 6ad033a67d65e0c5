package com.lanbetor.app.worldid

import android.content.Intent
import android.net.Uri
import app.phone.flow.PhoneFlowState
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent
import app.profile.model.PhoneNumber
import app.backup.flow.NavigationAction
import app.cloudbackup2.ToggleStateProvider
import app.state2.AppState
import backend.BackendStandIn
import backend.Phone
import backend.asText
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import verification.ViewState

/**
 * Signing in to another app with World ID, from sign-in links that reach the running app: a link of an app
 * the precheck does not know ends on the link's error; a user without a credential is sent to add a phone
 * number; with it, the app's consent sheet sends the proof to the app's /authenticate and ends verified.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class WorldIdSignInTest {
    @Test
    fun signInLinkSendsTheProofToTheApp() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        fun open(clientId: String, nonce: String) {
            // From a home screen, once the last sheet has slid away.
            assertTrue(app.waitFor { app.routes.currentRoute()!!.startsWith("home/") }); app.advance(1500)
            app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/login?client_id=$clientId" +
                "&redirect_uri=https%3A%2F%2Fpolls.example%2Fcb&nonce=$nonce&state=s-$nonce&response_type=code&scope=openid"))).resume()
            app.awaitRoute("modal/world-id-verification")
        }
        try {
            open("app_nobody_knows", "n0")
            assertTrue(app.waitFor { app.shows("Lanbetor ID deeplink error") }); app.screenshot("worldid/sign-in-unknown-app")
            app.click("Lanbetor ID method not supported")

            open("app_polls", "n1")
            assertTrue(app.waitFor { app.shows("Sign in to Town Polls") }); app.screenshot("worldid/sign-in-no-credential")
            // Without a credential the sheet offers to add a phone number; the user backs out and adds one
            // from the settings page's phone row instead.
            assertTrue(app.shows("Lanbetor ID verify phone"))
            app.activity.onBackPressedDispatcher.onBackPressed()
            val store = GlobalContext.get().get<Store<AppState>>()
            val flow = { store.getState().profileState }
            assertTrue(app.waitFor { app.routes.currentRoute()!!.startsWith("home/") }); app.advance(1500)
            store.dispatch(NavigationAction.GoToSettings); app.awaitRoute("home/settings")
            store.dispatch(ToggleStateProvider(store.getState().settingsState)())
            assertTrue(app.waitFor { flow().currentStep is PhoneFlowState.UserEnteringPhoneNumber })
            store.dispatch(PhoneNumberEvent.PhoneNumberChanged("2015550123")); app.advance(300)
            val masked = PhoneNumber.Masked(flow().selectedCountry, "2015550123")
            store.dispatch(PhoneNumberEvent.PhoneNumberEntered(masked))
            assertTrue(app.waitFor { flow().currentStep is PhoneFlowState.UserEnteringVerificationCode })
            store.dispatch(VerificationCodeEvent.VerificationCodeEntered(masked, standIn.area<Phone>().sms.getValue("+1 2015550123")))
            app.awaitRoute("home/settings")
            assertTrue(user["phoneIdComm"]?.asText() != null)

            open("app_polls", "n2")
            assertTrue(app.waitFor { app.shows("Lanbetor ID signin") }); app.screenshot("worldid/sign-in-consent")
            app.click("Lanbetor ID signin")
            assertTrue(app.waitFor { standIn.received.any { it.first == "POST /authenticate" } })
            val sent = standIn.received.last { it.first == "POST /authenticate" }.second.jsonObject
            assertEquals(listOf("app_polls", "n2", "https://polls.example/cb", "phone"), listOf("client_id", "nonce", "redirect_uri", "credential_type").map { sent[it]!!.asText() })
            // It names the credential the proof was made with: the phone commitment's inclusion proof.
            val proven = standIn.received.last { it.first.endsWith("/inclusion_proof") || it.first.endsWith("/inclusionProof") }
            assertEquals("POST /lanbetor/v1/clients/inclusion_proof" to sent["credential_type"]!!.asText(), proven.first to proven.second.jsonObject["credential_type"]!!.asText())
            // The sheet ends verified; closing it opens the app's callback with its code and the link's state.
            assertTrue(app.waitFor { store.getState().verificationWorldIdState.viewState is ViewState.VerificationResult })
            app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000)
            val opened = listOfNotNull(shadowOf(app.activity).nextStartedActivity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).map { it.dataString }
            assertTrue(opened.toString(), opened.any { it!!.startsWith("https://polls.example/cb?code=") && it.endsWith("&state=s-n2") })
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
