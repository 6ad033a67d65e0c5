package com.lanbetor.app.worldid

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.functional.Either
import app.navigation4.Route
import app.orb.verification.OrbVerificationValue
import app.orb.verification2.WebViewEventBridge
import app.phone.flow.PhoneFlowState
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent
import app.profile.model.PhoneNumber
import backend.Phone
import backend.asText
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.signup.OrbVerificationAction
import app.signup.SessionProvider
import app.state2.AppState
import app.store.Store
import app.verification2.ProofVerifier
import backend.BackendStandIn
import backend.Verification
import backend.Onboarding
import app.orb.verification.DataCustody
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** World ID: the ID tab and card, orb verification and signing in to other apps, from the start against the stand-in. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class WorldIdJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private val state: AppState get() = GlobalContext.get().get<Store<AppState>>().state
    private fun sent(name: String) = standIn.received.count { it.first == name }

    /**
     * The ID tab shows a new user unverified, with the way to the orb. The app's orb sign-up
     * session waits while the orb has not verified the user; once it has, the app proves the
     * verification (inclusion proof, zero-knowledge proof) and the tab shows the user verified.
     */
    @Test
    fun theIdTabShowsTheUsersVerification() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        val koin = GlobalContext.get()
        app.tapIcon("ID")
        assertTrue(app.waitFor { !state.worldIdTabState.isLoading })
        assertFalse(state.worldIdTabState.isUserVerified)
        assertTrue(app.waitFor { app.shows("verify with Orb") })
        app.advance(1000); app.screenshot("worldid/tab-unverified")

        // The orb's sign-up session, as the orb screen's code step starts it, and the session's finish,
        // as the logged-in set-up runs it (VerificationCompletion): before the orb, nothing is proved.
        assertTrue(runBlocking { koin.get<SessionProvider>().execute() } is Either.Right)
        runBlocking { koin.get<OrbVerificationAction>().verify() }
        assertEquals(0, sent("VerifyUserWithZKP"))
        standIn.area<Verification>().verifyAtOrb(user)
        runBlocking { koin.get<OrbVerificationAction>().verify() }
        assertEquals(1, standIn.area<Verification>().nullifiers.size)

        app.tapIcon("Wallet")
        app.tapIcon("ID")
        assertTrue(app.waitFor { state.worldIdTabState.isUserVerified })
        app.advance(1000)
        assertFalse(app.shows("verify with Orb"))
        app.screenshot("worldid/tab-verified")
        app.close()
    }

    /**
     * The ID tab's way to the orb opens the operators map at the user's own map address (the
     * app's version, the user's key id, the verify button shown). The map page's messages: one
     * the app cannot read changes nothing; "close" leaves the map for the tab.
     */
    @Test
    fun theIdTabOpensTheOperatorsMap() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        try {
            app.tapIcon("ID")
            assertTrue(app.waitFor { app.shows("verify with Orb") })
            app.click("verify with Orb")
            app.awaitRoute(Route.OrbVerificationOperatorsMap.instance.route)
            val map = { webView(app.activity.window.decorView)?.let { shadowOf(it) } }
            assertTrue(app.waitFor { map()?.lastLoadedUrl != null })
            val url = android.net.Uri.parse(map()!!.lastLoadedUrl)
            assertEquals("https://orbs.example", "${url.scheme}://${url.host}")
            assertEquals(listOf("android", user.id, "true"), listOf("os", "publicKeyId", "showVerifyButton").map { url.getQueryParameter(it) })
            app.screenshot("worldid/operators-map")

            val page = map()!!.getJavascriptInterface("Android") as WebViewEventBridge
            page.sendEvent("{not json")
            app.advance(500)
            assertEquals(Route.OrbVerificationOperatorsMap.instance.route, app.routes.currentRoute())
            page.sendEvent("""{"action":"close"}""")
            app.awaitRoute("home/world-id")
        } finally { app.close() }
    }

    /**
     * The map's verify ("orb-verification") opens the orb's QR step: the QR code of the user's new
     * sign-up session is shown; the app waits for the orb, and once the orb has verified the user
     * it proves it, shows the success screen, whose button leaves for the tab, now verified.
     */
    @Test
    fun theOrbVerifiesTheUserThroughTheQrCode() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        val (proofs, polls) = standIn.area<Verification>().nullifiers.size to sent("GET /orb/api/v1/signup")
        try {
            app.tapIcon("ID")
            // The step's back leads to the tab; the way in again opens it anew.
            toQrStep(app)
            val back = { app.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Back") } }
            assertTrue(app.waitFor { back() != null })
            generateSequence(back()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            app.awaitRoute("home/world-id")
            toQrStep(app)
            assertTrue(app.waitFor { state.orbVerificationState.verificationQrCode != null })
            val qr = state.orbVerificationState.verificationQrCode!!
            val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
            val content = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(
                com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(qr.width, qr.height, pixels)))).text
            assertEquals("userid:${state.orbVerificationState.verificationSession!!.sessionId.value}:0", content)
            assertTrue(app.waitFor { app.shows("Orb verification QR") })
            app.advance(2000)
            app.screenshot("worldid/orb-qr")
            assertTrue(app.waitFor { sent("GET /orb/api/v1/signup") > polls })
            assertEquals(proofs, standIn.area<Verification>().nullifiers.size)

            standIn.area<Verification>().verifyAtOrb(user)
            app.awaitRoute(Route.OrbVerificationSuccess.instance.route)
            assertTrue(state.orbVerificationState.userVerified)
            assertEquals(proofs + 1, standIn.area<Verification>().nullifiers.size)
            assertTrue(app.waitFor { app.shows("Orb verification QR verified ID") })
            app.advance(2000)
            app.screenshot("worldid/orb-success")
            app.click("Start")
            app.awaitRoute("home/world-id")
            assertTrue(app.waitFor { state.worldIdTabState.isUserVerified })
        } finally { app.close() }
    }

    /**
     * A new user's way to the orb from a drop: the unverified drawer's "Verify now" opens the orb screen
     * at its start page, whose continue goes on to the instructions; back there returns to the start,
     * and the start's close leaves for the drop.
     */
    @Test
    fun aDropsVerifyNowOpensTheOrbAtItsStart() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        val step = { state.orbVerificationState.currentStep }
        val start = { step() == OrbVerificationValue.Route && app.shows("Orb verification info card") }
        fun texts(n: androidx.compose.ui.semantics.SemanticsNode): String = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") + n.children.joinToString(" ") { texts(it) }
        fun tap(which: (androidx.compose.ui.semantics.SemanticsNode) -> Boolean) =
            app.nodes().last { SemanticsActions.OnClick in it.config && which(it) }.config[SemanticsActions.OnClick].action!!()
        try {
            // The drop's link: WLD's own page (home's Lanbetor card) has no drop card, and the crypto page's token pages list no WLD.
            app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vendorapp://drop?dropId=drop-wallets"))).resume()
            assertTrue(app.waitFor { app.shows("Lesson 1") })
            app.press("Lesson 1")
            assertTrue(app.waitFor { app.shows("Verify now") })
            app.click("Verify now")
            app.awaitRoute(Route.OrbVerification.instance.route)
            assertTrue(app.waitFor(done = start))
            app.advance(1000); app.screenshot("worldid/orb-start")
            app.click("Orb verification instructions continue")
            assertTrue(app.waitFor { step() == OrbVerificationValue.Instructions })
            app.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(app.waitFor(done = start))
            // The close: the page's one clickable without a text, at its top.
            tap { texts(it).isBlank() && it.boundsInRoot.top < 400 && it.boundsInRoot.left >= 0 }
            assertTrue(app.waitFor { app.routes.currentRoute()!!.startsWith("home/airdrops/details") })
        } finally { app.close() }
    }

    /**
     * The orb's steps back from the QR step to the instructions, then forward with their own buttons:
     * the privacy consents' continue waits for all three; data custody's waits for a choice, then
     * stores it (the user's full data opt-in) and the data consent (agreed to its contract's
     * version) and goes on to the QR step, which polls its sign-up session again (still valid, so
     * not made anew).
     */
    @Test
    fun theOrbsStepsLeadForwardToTheQrStep() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        try {
            app.tapIcon("ID")
            toQrStep(app)
            val step = { state.orbVerificationState.currentStep }
            assertTrue(app.waitFor { step() == OrbVerificationValue.ScanQr })
            // The system back goes back through the steps, on the orb screen: to data custody, to the
            // privacy consents (the Verification step) and from there to the instructions.
            for (back in listOf(OrbVerificationValue.DataCustody, OrbVerificationValue.Verification, OrbVerificationValue.Instructions)) {
                app.activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(app.waitFor { step() == back })
                assertEquals(Route.OrbVerification.instance.route, app.routes.currentRoute())
            }
            val polls = sent("GET /orb/api/v1/signup")
            assertTrue(app.waitFor { app.shows("Orb verifications instructions get new ID") })
            app.click("Orb verifications instructions get new ID")
            // The button lets one tap through each half second: a tap just after another is tapped again.
            val next = { to: OrbVerificationValue -> repeat(3) { if (step() != to) { app.click("Continue"); app.waitFor(5) { step() == to } } }; assertEquals(to, step()) }
            val boxes = { app.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Checkbox icon") } }
            assertTrue(app.waitFor { step() == OrbVerificationValue.Verification && boxes().size == 3 })
            // Continue does nothing until the three are accepted, and on data custody until one is chosen.
            app.click("Continue")
            app.advance(500)
            assertEquals(OrbVerificationValue.Verification, step())
            repeat(3) { i -> generateSequence(boxes()[i]) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!(); app.advance(300) }
            assertTrue(app.waitFor { state.orbVerificationState.privacyRequirements.all { it.isAccepted } })
            next(OrbVerificationValue.DataCustody)
            assertTrue(app.waitFor { app.shows("Orb verification data custody agree") })
            app.click("Continue")
            app.advance(500)
            assertEquals(OrbVerificationValue.DataCustody, step())
            app.click("Orb verification data custody agree")
            assertTrue(app.waitFor { state.orbVerificationState.dataCustody == DataCustody.Accepted })
            app.screenshot("worldid/orb-data-custody")
            next(OrbVerificationValue.ScanQr)
            assertTrue(app.waitFor { sent("GET /orb/api/v1/signup") > polls })
            assertEquals("true", user["isFullDataOptInEnabled"].toString())
            assertTrue(app.waitFor { "dc-1" in standIn.area<Onboarding>().agreedBy(user["publicKeyId"]!!.asText()!!) })
            assertTrue(app.waitFor { app.shows("Orb verification QR") })
        } finally { app.close() }
    }

    /** From the ID tab: its verify opens the operators map, whose verify opens the orb's QR step. */
    private fun toQrStep(app: AppDriver) {
        assertTrue(app.waitFor { app.shows("verify with Orb") })
        app.click("verify with Orb")
        app.awaitRoute(Route.OrbVerificationOperatorsMap.instance.route)
        assertTrue(app.waitFor { webView(app.activity.window.decorView) != null })
        (shadowOf(webView(app.activity.window.decorView)!!).getJavascriptInterface("Android") as WebViewEventBridge)
            .sendEvent("""{"action":"orb-verification"}""")
        app.awaitRoute(Route.OrbVerification.instance.route)
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** A sign-in request's precheck: a known app's action is offered; an app the precheck refuses is not. */
    @Test
    fun thePrecheckOffersKnownAppsOnly() {
        val app = AppDriver.start(standIn)
        val precheck = GlobalContext.get().get<ProofVerifier>()
        val offered = runBlocking { precheck.verify("app_polls", "vote", "0x01", "0x02") }
        assertTrue(offered.toString(), (offered as Either.Right).value is ProofVerifier.VerifyResult.VerifySuccess)
        assertEquals(Either.Right(ProofVerifier.VerifyResult.NotVerified), runBlocking { precheck.verify("app_unknown", "vote", "0x01", "0x02") })
        app.close()
    }

    /**
     * A sign-in link of an app that takes a phone credential, for a new user without one: the sheet's
     * "verify phone" opens the phone number step; with the code verified the number is the user's,
     * the sign-in flow is left (the app's redirect opened) and the user is on the home screen again.
     */
    @Test
    fun theSignInSheetsVerifyPhoneAddsTheNumber() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        val store = GlobalContext.get().get<org.reduxkotlin.Store<AppState>>()
        val flow = { store.getState().profileState }
        try {
            assertTrue(app.waitFor { app.routes.currentRoute()!!.startsWith("home/") }); app.advance(1500)
            val home = app.routes.currentRoute()
            app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/login?client_id=app_polls" +
                "&redirect_uri=https%3A%2F%2Fpolls.example%2Fcb&nonce=v1&state=s-v1&response_type=code&scope=openid"))).resume()
            app.awaitRoute("modal/world-id-verification")
            assertTrue(app.waitFor { app.shows("Lanbetor ID verify phone") })
            app.click("Lanbetor ID verify phone")
            assertTrue(app.waitFor { app.routes.currentRoute() == "update-profile" && flow().currentStep is PhoneFlowState.UserEnteringPhoneNumber })
            store.dispatch(PhoneNumberEvent.PhoneNumberChanged("2015550124")); app.advance(300)
            val masked = PhoneNumber.Masked(flow().selectedCountry, "2015550124")
            store.dispatch(PhoneNumberEvent.PhoneNumberEntered(masked))
            assertTrue(app.waitFor { flow().currentStep is PhoneFlowState.UserEnteringVerificationCode })
            store.dispatch(VerificationCodeEvent.VerificationCodeEntered(masked, standIn.area<Phone>().sms.getValue("+1 2015550124")))
            val opened = mutableListOf<String?>()
            assertTrue(app.waitFor { opened += listOfNotNull(shadowOf(app.activity).nextStartedActivity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).map { it.dataString }; "https://polls.example/cb" in opened })
            app.advance(1500); app.screenshot("worldid/sign-in-phone-verified")
            assertEquals(listOf("+1 2015550124", home), listOf(user["phoneNumber"]?.asText(), app.routes.currentRoute()))
        } finally { app.close() }
    }
}
