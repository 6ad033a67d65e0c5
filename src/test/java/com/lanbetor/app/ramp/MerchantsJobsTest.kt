package com.lanbetor.app.ramp

import app.dorbefen.GetDorbeFenProcessor
import app.functional.Either
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.payment.event.PaymentEvent.MerchantEvent
import app.state2.AppState
import app.store.Store
import backend.BackendStandIn
import backend.Merchants
import backend.text
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The P2P deposit's merchants, in Kenya, from a signed-up start against the stand-in. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rKE-w360dp-h1000dp", shadows = [com.lanbetor.app.main.DeviceWebView::class])
class MerchantsJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val dorbeFen get() = store.state.depositState.dorbeFen

    /**
     * The deposit's P2P step for [amount] KES: the deposit start's processor (the app's
     * GetDorbeFenProcessor, as its LoadProcessorAction sends it, web view flow), the amount, and
     * the merchant selection step of the deposit screen.
     */
    private fun merchantSelection(amount: String): AppDriver {
        val app = AppDriver.startSignedUp(standIn).first
        val data = runBlocking { GlobalContext.get().get<GetDorbeFenProcessor>().execute(GetDorbeFenProcessor.ProcessorRequest.BuyRequest) }
        app.routes.navigate("deposit")
        app.awaitRoute("deposit")
        listOf(MerchantEvent.ProcessorLoaded((data as Either.Right).value.processor!!, isWebViewFlow = true),
            PaymentEvent.AmountUpdated(amount), PaymentEvent.GoToStep(DepositStep.Screen.MerchantSelection)).forEach { store.getReducer()(it) }
        val shown = app.waitFor { app.advance(); app.shows("Otieno Cash Point") }
        app.screenshot("merchants/opened-$amount")
        if (!shown) app.close()
        assertTrue("${store.state.depositState.depositStep} ${dorbeFen.merchants.size} ${standIn.received.map { it.first }.takeLast(12)}", shown)
        return app
    }

    /** The page's message, as the P2P web app posts it through the web view's bridge; gives its outcome once reported (true: success). */
    private fun fromPage(message: String): () -> Boolean? {
        var outcome: Boolean? = null
        store.getReducer()(MerchantEvent.OnDorbeFenWebViewEvent(message, { outcome = true }, { outcome = false }, {}))
        return { outcome }
    }

    /** 1,500 KES: both merchants listed, one chosen, the web app opened for it, the deposit recorded and then pending. */
    @Test
    fun aChosenMerchantsDepositIsRecordedAndPending() {
        val app = merchantSelection("1500")
        try { choose(app) } finally { app.close() }
    }

    private fun choose(app: AppDriver) {
        assertTrue(app.shows("M-Pesa deposit merchant selection") && !app.shows("no agents"))
        app.advance(1500)
        app.screenshot("merchants/selection")
        app.click("Wanjiru Traders")
        assertTrue(app.waitFor { app.advance(); dorbeFen.webViewData.webViewUrl.contains("AgentName=Wanjiru") })
        val url = android.net.Uri.parse(dorbeFen.webViewData.webViewUrl)
        assertEquals(url.toString(), listOf("deposit", "KES", "1,500.00", "11.35"), listOf(url.lastPathSegment, url.getQueryParameter("CurrencyCode"), url.getQueryParameter("AmountFiat"), url.getQueryParameter("AmountCrypto")))
        assertTrue(dorbeFen.webViewData.webViewAccessToken.value in standIn.area<Merchants>().webTokens.keys)
        app.advance(1500)
        val web = app.activity.window.decorView.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { c -> c.isNotEmpty() } }.flatten().filterIsInstance<android.webkit.WebView>().single() }
        assertEquals(url.toString(), org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
        app.screenshot("merchants/web-app")
        val sent = fromPage("""{"action":"depositInitiated","confirmationCode":"QAB12CD34E"}""")
        val answered = app.waitFor { sent() != null }
        assertTrue(answered && sent() == true && standIn.unanswered.none { "Merchant" in it })
        val tx = standIn.area<Merchants>().transactions.single()
        assertEquals(listOf("1500", "DEPOSIT", "5b0d6f3e-1c1a-4c53-9a0e-0c6b1f6a1001"), listOf("amount", "type", "merchantUserId").map { tx.json.text(it) })
        fromPage("""{"action":"backToFlow"}""")
        assertTrue(app.waitFor { app.advance(); dorbeFen.pendingMerchantTransaction.merchantContactInfo.userName == "Wanjiru Traders" })
    }

    /** 50,000 KES is above every merchant's limit: the list says no agent takes it. */
    @Test
    fun anAmountNoMerchantTakesShowsNoAgents() {
        val app = merchantSelection("50000")
        try {
            assertTrue(app.shows("M-Pesa deposit merchant selection no agents"))
            assertTrue(dorbeFen.merchants.none { it.canProcessAmount })
        } finally { app.close() }
    }
}
