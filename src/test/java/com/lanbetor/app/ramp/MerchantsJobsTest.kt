package com.lanbetor.app.ramp

import app.dorbefen.GetDorbeFenProcessor
import app.functional.Either
import app.payment.event.PaymentEvent.MerchantEvent
import app.payment.event.RatesStatus
import app.coin.CoinAmount
import app.offramp.AmountStatus
import app.offramp.SelectedAmount
import app.offramp.WalletEvent
import app.state2.AppState
import app.store.Store
import backend.BackendStandIn
import backend.Merchants
import backend.text
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

    /** Home's Money card, Deposit, the backup gate, M-Pesa, [amount] KES and continue (the stand-in set by [before]): the merchants. */
    private fun merchantSelection(amount: String, before: (backend.User) -> Unit = {}): AppDriver {
        val (app, user) = AppDriver.startSignedUp(standIn)
        before(user)
        mpesaAmount(app, gate = true)
        keys(app, amount); app.click("Deposit amount continue")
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
        assertTrue(app.shows("Choose an agent") && !app.shows("no agents"))
        app.advance(1500)
        app.screenshot("merchants/selection")
        app.click("Wanjiru Traders")
        assertTrue(app.waitFor { app.advance(); dorbeFen.webViewData.webViewUrl.contains("AgentName=Wanjiru") })
        val url = android.net.Uri.parse(dorbeFen.webViewData.webViewUrl)
        assertEquals(url.toString(), listOf("deposit", "KES", "1,500.00", "11.35"), listOf(url.lastPathSegment, url.getQueryParameter("CurrencyCode"), url.getQueryParameter("AmountFiat"), url.getQueryParameter("AmountCrypto")))
        assertTrue(dorbeFen.webViewData.webViewAccessToken.value in standIn.area<Merchants>().webTokens.keys)
        app.advance(1500)
        // The web app's screen opens once the URL is set (later on a busy machine).
        val webViews = { app.activity.window.decorView.let { generateSequence(listOf(it)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { c -> c.isNotEmpty() } }.flatten().filterIsInstance<android.webkit.WebView>().toList() } }
        assertTrue(app.routes.currentRoute(), app.waitFor { webViews().isNotEmpty() })
        val web = webViews().single()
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

    /** Home's Money card, its Deposit (past the backup gate for a new user), M-Pesa: the amount step starts at 0 and draws its minimum. */
    private fun mpesaAmount(app: AppDriver, gate: Boolean) {
        val icon = { n: SemanticsNode -> "Deposit action" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        if (!app.waitFor(10) { app.nodes().any(icon) }) app.click("Money card")
        assertTrue(app.waitFor { app.nodes().any(icon) }); tap(app, app.nodes().first(icon))
        if (gate) app.passBackupGate("Correct-Horse-42!")
        app.awaitRoute("deposit", 60)
        assertTrue(app.waitFor { app.shows("M-Pesa") && !dorbeFen.isLoadingProcessor }); app.click("M-Pesa")
        assertTrue(app.waitFor { app.shows("Deposit amount continue") }); app.advance(1000); app.screenshot("merchants/amount-${if (gate) "new" else "reopened"}")
        assertTrue(store.state.depositState.amount, store.state.depositState.amount == "0" && drawn(app, "Minimum amount is 100 KES"))
    }
    /** Whether the node showing [text] is drawn: a pixel in its bounds differs from its corner's (a transparent one's do not). */
    private fun drawn(app: AppDriver, text: String): Boolean {
        val r = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }.boundsInWindow
        val root = app.activity.window.decorView
        val b = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
        return (r.left.toInt() until r.right.toInt()).any { x -> (r.top.toInt() until r.bottom.toInt()).any { y -> b.getPixel(x, y) != b.getPixel(r.left.toInt(), r.top.toInt()) } }
    }
    private fun tap(app: AppDriver, node: SemanticsNode) { generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!(); app.advance(300) }
    private fun keys(app: AppDriver, digits: String) = digits.forEach { d -> tap(app, app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "$d" } }) }

    /**
     * M-Pesa's amount, from home: 50 KES is below the minimum (its line drawn, continue off); 50,000 KES is above every
     * merchant's limit (the list says no agent takes it). The app closed there and opened again, the amount starts afresh: 1,500 KES lists the merchants.
     */
    @Test
    fun anAmountNoMerchantTakesShowsNoAgents() {
        var app = AppDriver.startSignedUp(standIn).first
        try {
            mpesaAmount(app, gate = true)
            keys(app, "50"); app.screenshot("merchants/below-minimum")
            val next = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Deposit amount continue" } }
            assertTrue(drawn(app, "Minimum amount is 100 KES") && generateSequence(next) { it.parent }.any { SemanticsProperties.Disabled in it.config })
            keys(app, "000"); app.click("Deposit amount continue")
            assertTrue(app.waitFor { app.shows("M-Pesa deposit merchant selection no agents") && app.shows("Otieno Cash Point") })
            assertTrue(dorbeFen.merchants.none { it.canProcessAmount })
            app.advance(1000); app.screenshot("merchants/no-agents")
            app.close()
            app = AppDriver.start(standIn); app.awaitRoute("home/wallet-tab", 60)
            mpesaAmount(app, gate = false)
            keys(app, "1500"); app.click("Deposit amount continue")
            assertTrue(app.waitFor { app.shows("Otieno Cash Point") } && !app.shows("no agents"))
        } finally { app.close() }
    }

    /** A deposit the stand-in holds unconfirmed: the merchants open under its sheet, naming its merchant; the sheet's button closes it. */
    @Test
    fun aPendingDepositShowsItsSheet() {
        val wanjiru = (standIn.seed("merchants") as JsonObject)["KE"]!!.jsonArray[0].jsonObject
        val app = merchantSelection("1500") { standIn.area<Merchants>().transactions += Merchants.Tx(it.id, wanjiru, backend.obj("amount" to "800", "currency" to "KES", "type" to "DEPOSIT", "confirmationCode" to "QP1")) }
        try {
            val title = "Deposit pending"
            assertTrue(app.waitFor { app.advance(); app.routes.currentRoute() == "modal/p2p-virtual-deposit-pending-transaction-modal" && app.shows(title) && app.shows("Wanjiru Traders") })
            app.screenshot("merchants/pending")
            app.press("Got it")
            assertTrue(app.waitFor { app.advance(); app.routes.currentRoute() == "deposit" && !app.shows(title) })
            app.advance(1500)
            assertEquals("deposit", app.routes.currentRoute())
        } finally { app.close() }
    }

    /** No KES rate in the stand-in: the rate's answer has no description; a chosen merchant asks first, dismissed it stays, confirmed it goes on. */
    @Test
    fun anUnknownRateAsksBeforeTheMerchant() {
        val rates = standIn.area<Merchants>().rates
        val kes = rates.remove("KES")!!
        val app = try { merchantSelection("1500").also { it.waitFor { dorbeFen.ratesStatus != RatesStatus.RatesStatusIdle } } } finally { rates["KES"] = kes }
        try {
            assertEquals(RatesStatus.RatesStatusNone, dorbeFen.ratesStatus)
            for (button in listOf("Cancel", "Continue")) {
                app.click("Wanjiru Traders")
                assertTrue(app.waitFor { app.advance(); app.shows("The exchange rate of Wanjiru Traders is unknown") })
                app.screenshot("merchants/rate-unknown")
                app.press(button)
                assertTrue(app.waitFor { app.advance(); app.routes.currentRoute() == "deposit" })
            }
            assertTrue(app.waitFor { app.advance(); dorbeFen.webViewData.webViewUrl.contains("AgentName=Wanjiru") })
        } finally { app.close() }
    }

    /** The withdraw's merchant selection (MerchantsRequested, as its screen sends it) for 100 USDC (the merchants' withdraw limits are in USDC): only one merchant takes it, its sheet names it. */
    @Test
    fun oneMerchantForTheAmountOpensItsSheet() {
        val app = AppDriver.startSignedUp(standIn).first
        try {
            val data = runBlocking { GlobalContext.get().get<GetDorbeFenProcessor>().execute(GetDorbeFenProcessor.ProcessorRequest.SellRequest) }
            listOf(WalletEvent.DorbeFenProcessorLoaded((data as Either.Right).value.processor!!, true, "KE"),
                WalletEvent.Input.InputUpdated(SelectedAmount(CoinAmount.parseScaled(6, "100"), AmountStatus.Empty, "100")),
                WalletEvent.Merchant.MerchantsRequested).forEach { store.getReducer()(it) }
            assertTrue(app.waitFor { app.advance(); app.shows("Your agent is Wanjiru Traders") })
            app.screenshot("merchants/single")
            assertEquals("Wanjiru Traders", store.state.withdrawState.dorbeFen.selectedMerchant.userName)
        } finally { app.close() }
    }
}
