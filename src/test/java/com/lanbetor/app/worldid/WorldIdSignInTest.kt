package com.lanbetor.app.worldid

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import app.navigation4.Route
import app.orb.verification2.WebViewEventBridge
import backend.Verification
import java.time.OffsetDateTime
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
        fun open(clientId: String, nonce: String) = open(app, clientId, nonce)
        try {
            open("app_nobody_knows", "n0")
            assertTrue(app.waitFor { app.shows("Lanbetor ID deeplink error") }); app.advance(1000); app.screenshot("worldid/sign-in-unknown-app")
            app.press("Back")

            open("app_polls", "n1")
            assertTrue(app.waitFor { app.shows("Sign in to Town Polls") }); app.advance(1000); app.screenshot("worldid/sign-in-no-credential")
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
            assertTrue(app.waitFor { app.shows("Lanbetor ID signin") }); app.advance(1000); app.screenshot("worldid/sign-in-consent")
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

    /** A sign-in link whose query ends with a separator ("...&scope=openid&") opens the app's sheet, not the link's error. */
    @Test
    fun aSignInLinkEndingWithASeparatorOpensTheSheet() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        try {
            open(app, "app_polls", "t1", "&")
            assertTrue(app.waitFor { app.shows("Sign in to Town Polls") })
        } finally { app.close() }
    }

    /** A sign-in link of [clientId] (then [tail]) handed to the running app, from a home screen once the last sheet has slid away. */
    private fun open(app: AppDriver, clientId: String, nonce: String, tail: String = "") {
        assertTrue(app.waitFor { app.routes.currentRoute()!!.startsWith("home/") }); app.advance(1500)
        app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/login?client_id=$clientId" +
            "&redirect_uri=https%3A%2F%2Fpolls.example%2Fcb&nonce=$nonce&state=s-$nonce&response_type=code&scope=openid$tail"))).resume()
        app.awaitRoute("modal/world-id-verification")
    }

    /**
     * A user the orb verified through the app (the ID tab's orb screen, to its QR code): a sign-in link
     * just after shows the sheet's wait after a verification (three minutes); once it is over, the consent
     * sends the orb proof to the app's /authenticate and opens the app's callback with a code.
     */
    @Test
    fun anOrbVerifiedUserSignsIn() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        fun tap(label: String) {
            val has = { n: SemanticsNode -> label in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            assertTrue("\"$label\" not on ${app.routes.currentRoute()}: ${GlobalContext.get().get<Store<AppState>>().getState().verificationWorldIdState.viewState}",
                app.waitFor(60) { app.nodes().any(has) })
            generateSequence(app.nodes().last(has)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            app.advance(500)
        }
        try {
            tap("ID"); assertTrue(app.waitFor { app.shows("verify with Orb") }); app.click("verify with Orb")
            app.awaitRoute(Route.OrbVerificationOperatorsMap.instance.route)
            val web = { v: View -> generateSequence(listOf(v)) { l -> l.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null } }.flatten().filterIsInstance<WebView>().firstOrNull() }
            assertTrue(app.waitFor { web(app.activity.window.decorView) != null })
            (shadowOf(web(app.activity.window.decorView)).getJavascriptInterface("Android") as WebViewEventBridge).sendEvent("""{"action":"orb-verification"}""")
            assertTrue(app.waitFor { app.shows("Orb verification QR") })
            // The orb verifies the user, its record two minutes old: one minute of the wait is left.
            val at = OffsetDateTime.now().minusSeconds(120)
            standIn.area<Verification>().verifyAtOrb(user, at.toString())
            tap("Start")
            app.awaitRoute("home/world-id"); tap("Wallet")
            open(app, "app_polls", "o1")
            assertTrue(app.waitFor { app.shows("Verification pending") }); app.advance(2500); app.screenshot("worldid/sign-in-orb-pending")
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.waitFor(90) { OffsetDateTime.now() > at.plusSeconds(182) })
            open(app, "app_polls", "o2")
            tap("Lanbetor ID signin")
            assertTrue(app.waitFor { standIn.received.any { it.first == "POST /authenticate" } })
            assertEquals("orb", standIn.received.last { it.first == "POST /authenticate" }.second.jsonObject["credential_type"]!!.asText())
            assertTrue(app.waitFor { app.shows("Lanbetor ID successful") }); app.advance(1000); app.screenshot("worldid/sign-in-orb")
            val opened = mutableListOf<String?>()
            assertTrue(app.waitFor { opened += listOfNotNull(shadowOf(app.activity).nextStartedActivity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).map { it.dataString }; opened.any { it!!.startsWith("https://polls.example/cb?code=") && it.endsWith("&state=s-o2") } })
        } finally { app.close() }
    }

    companion object {
        lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun up() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun down() = AppDriver.stop(standIn)
    }
}
