package com.lanbetor.app.onboarding

import backend.BackendError
import backend.BackendStandIn
import deviceprompt.DevicePromptStandIn
import androidx.compose.ui.state.ToggleableState
import backend.Onboarding
import backend.asText
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.hardware.biometrics.BiometricManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import app.dialog.AddressMapper
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.send.state.PaymentStep
import qrcode.scanner.QrCodeScannerAction
import app.state2.AppState
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.annotation.GraphicsMode
import kotlinx.serialization.json.JsonObject

/**
 * The terms accepted at sign-up are not asked again; a new published version of one of them makes
 * the gatekeeper ask for consent (legal consent gate), and Continue (its box ticked) sends the acceptance and lets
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
            app.advance(1000); app.screenshot("onboarding/consent-needed")
            // Continue is off until the box is ticked.
            app.click("I agree to")
            app.click("Continue")
            assertTrue(app.waitFor { "ua-4" in legal.agreedBy(user["publicKeyId"]!!.asText()!!) })
            app.awaitRoute("home/wallet-tab")
        } finally {
            app.close()
        }
    }

    /** Trading terms: sending WLD (to a scanned address) asks once; all three confirmed, Continue sends the acceptance (refused once, they are asked again). */
    @Test
    fun sendingWldAsksForTheTradingTermsOnce() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        val signer = user["publicKeyId"]!!.asText()!!
        // Sign-up's last step (the identity commitment) has landed before WLD is chosen.
        assertTrue(app.waitFor { standIn.received.any { it.first == "UpdatePhoneIdentityCommitment" } })
        // So have the user's feature flags (WLD sends on): the send's token list is drawn with the flags of its opening.
        assertTrue(app.waitFor { !GlobalContext.get().get<GetUserConfigurationValue>().isEnabled(FeatureFlag.DisableWldP2pFlag) })
        fun chooseWld() {
            val shown = app.waitFor { app.shows("Lanbetor") && !app.shows("Coming soon") }
            assertTrue("on ${app.routes.currentRoute()}, ${GlobalContext.get().get<Store<AppState>>().getState().paymentState.let { "${it.currentStep} of ${it.tokens.map { t -> t.meta.symbol }}" }}: " +
                app.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }, shown)
            app.click("Lanbetor"); app.advance(2000)
        }
        try {
            // Home's scan icon; the camera decodes an address, whose send asks for the token.
            generateSequence(app.nodes().first { "Scan icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            app.awaitRoute("qr-code-scanner"); app.advance(1500)
            GlobalContext.get().get<Store<AppState>>().dispatch(QrCodeScannerAction.QrCodeScanned(AddressMapper("0x000000000000000000000000000000000000dEaD")))
            chooseWld()
            app.awaitRoute("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}")
            assertTrue(app.waitFor { app.shows("Legal requirements 1") })
            // Continue is disabled (a touch does nothing) until all three are ticked.
            val disabled = { generateSequence(app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Continue" } }) { it.parent }
                .first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled) }
            assertTrue(disabled())
            (1..3).forEach { app.click("Legal requirements $it") }
            assertFalse(disabled())
            app.screenshot("onboarding/trading-terms")
            // The server refuses the first acceptance (then records them as before): the terms are asked again.
            var refused = false
            standIn.rest("POST", "/send") { call ->
                if (!refused) { refused = true; throw BackendError("UNAVAILABLE", "down", 503) }
                if (call.query["et"] == "agreed") standIn.area<Onboarding>().agree(call.query["sig"].orEmpty(), call.query["vid"].orEmpty())
                JsonObject(emptyMap())
            }
            app.click("Continue")
            assertTrue(app.waitFor { refused && !GlobalContext.get().get<Store<AppState>>().getState().lanbetorTradingLegalState.isLoading })
            app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000)
            chooseWld()
            app.awaitRoute("lanbetor-trading-legal-requirements?isSkippable={IS_SKIPPABLE}")
            assertTrue(app.waitFor { app.shows("Legal requirements 1") })
            (1..3).forEach { app.click("Legal requirements $it") }
            app.click("Continue")
            assertTrue(app.waitFor { "tt-1" in standIn.area<Onboarding>().agreedBy(signer) })
            // Back on the send, it goes on at the amount; back to the tokens, WLD again asks no more.
            app.awaitRoute("home/payment?tokenSymbol={TOKEN_SYMBOL}&selectedAddress={SELECTED_ADDRESS}")
            val step = { GlobalContext.get().get<Store<AppState>>().getState().paymentState.currentStep }
            assertTrue(app.waitFor(5) { step() == PaymentStep.AMOUNT_SELECTION }); app.advance(2000)
            assertEquals(PaymentStep.AMOUNT_SELECTION, step())
            app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000)
            chooseWld()
            assertEquals("home/payment?tokenSymbol={TOKEN_SYMBOL}&selectedAddress={SELECTED_ADDRESS}", app.routes.currentRoute())
            assertEquals(PaymentStep.AMOUNT_SELECTION, step())
        } finally {
            app.close()
        }
    }

    /**
     * On a device with neither a screen lock nor biometrics, the privacy page's authentication
     * switch asks for a lock, whose button opens the device's security settings.
     */
    @Test
    fun aDeviceWithoutALockIsAskedForOne() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        try {
            Shadow.extract<ShadowBiometricManager>(app.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
            app.openSettings("Settings security privacy section")
            assertTrue(app.waitFor { app.nodes().count { SemanticsProperties.ToggleableState in it.config } >= 2 })
            app.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            app.awaitRoute("require-authentication-screen")
            app.advance(1500); app.screenshot("onboarding/require-authentication")
            app.click("Open security settings")
            assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
        } finally {
            app.close()
        }
    }

    /**
     * On a device with a screen lock, the privacy page's authentication switch asks the device's
     * prompt (its stand-in answers as the user chose): cancelled, the switch stays off; passed, it is on.
     * With "Require to open" on too, a restart asks the prompt first: cancelled, it stays on startup; passed, home.
     */
    @Test
    fun aDeviceWithALockAsksItsPromptForTheSwitch() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        try {
            shadowOf(app.activity.getSystemService(android.app.KeyguardManager::class.java)).setIsDeviceSecure(true)
            app.openSettings("Settings security privacy section")
            val switch = { app.nodes().first { SemanticsProperties.ToggleableState in it.config } }
            assertTrue(app.waitFor { app.nodes().count { SemanticsProperties.ToggleableState in it.config } >= 2 })
            for ((answer, on) in listOf(DevicePromptStandIn.Answer.CANCELLED to false, DevicePromptStandIn.Answer.AUTHENTICATED to true)) {
                DevicePromptStandIn.answer = answer
                val shown = DevicePromptStandIn.shown
                switch().config[SemanticsActions.OnClick].action!!.invoke()
                assertTrue(app.waitFor { DevicePromptStandIn.shown > shown })
                app.advance(1500)
                assertEquals(if (on) ToggleableState.On else ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
                assertEquals("home/settings/privacy", app.routes.currentRoute())
            }
            app.screenshot("onboarding/authentication-on")
            app.nodes().filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(app.waitFor { app.nodes().filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsProperties.ToggleableState] == ToggleableState.On })
        } finally {
            app.close()
        }
        for (answer in listOf(DevicePromptStandIn.Answer.CANCELLED, DevicePromptStandIn.Answer.AUTHENTICATED)) {
            DevicePromptStandIn.answer = answer
            val shown = DevicePromptStandIn.shown
            val again = AppDriver.start(standIn)
            try {
                assertTrue(again.waitFor { DevicePromptStandIn.shown > shown })
                if (answer == DevicePromptStandIn.Answer.AUTHENTICATED) again.awaitRoute("home/wallet-tab")
                else { again.advance(3000); assertEquals("startup", again.routes.currentRoute()) }
                assertEquals(shown + 1, DevicePromptStandIn.shown)
                again.screenshot("onboarding/start-$answer")
            } finally {
                again.close()
            }
        }
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
