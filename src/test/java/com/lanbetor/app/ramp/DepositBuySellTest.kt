package com.lanbetor.app.ramp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.checkout.WebViewEventBridge
import app.payment.event.DepositStep
import org.robolectric.Shadows.shadowOf
import app.menu2.TransactionType
import app.state2.AppState
import app.store.Store
import app.tokens.ui.WalletTabAction
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import app.verification9.BuySellState.Step
import activities.ActivitiesState.ActivitiesLoaded
import app.activity5.PendingKind
import java.math.BigInteger
import kotlinx.serialization.json.JsonObject
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Deposit, from the start as a new user: the cloud backup it asks for first, then the deposit types of the user's country. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp", shadows = [com.lanbetor.app.main.DeviceWebView::class])
class DepositBuySellTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private lateinit var app: AppDriver
    private lateinit var user: backend.User
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    /** A new user chooses [option] on the wallet's money or crypto card; the backup gate passed, [route] opens. */
    private fun startBackedUp(option: TransactionType?, route: String, held: () -> Unit = {}) {
        AppDriver.startSignedUp(standIn).let { app = it.first; user = it.second }
        // What arrives after sign-up shows once the wallet refreshes (its Sell is off while nothing is held).
        held(); store.getReducer()(WalletTabAction.Refresh); app.advance(2000)
        if (option != null) open(option, route, gate = true)
    }

    /** Taps [option] on its card (Deposit on the money card, Buy and Sell on the crypto card); [route] opens, past the backup gate for a [gate]. */
    private fun open(option: TransactionType, route: String, gate: Boolean = false) {
        val action = option.name.lowercase().replaceFirstChar { it.uppercase() } + " action"
        val icon = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(action) }
        val choose = { if (app.nodes().none(icon)) app.click(if (option == TransactionType.DEPOSIT) "Money card" else "Crypto"); app.waitFor { app.nodes().any(icon) }; tap(icon) }
        choose()
        if (gate && option == TransactionType.DEPOSIT) {
            // The password page's back leaves the gate: home, no deposit started.
            app.awaitRoute("setup-password"); app.activity.onBackPressedDispatcher.onBackPressed()
            app.awaitRoute("home/wallet-tab"); app.advance(1000); assertTrue(closed()); choose()
        }
        if (gate) app.passBackupGate("Correct-Horse-42!")
        app.awaitRoute(route, 60)
    }

    /** The wallet menu's Deposit: the deposit screen's types. */
    private fun depositTypes(shot: String): List<String> {
        startBackedUp(TransactionType.DEPOSIT, "deposit")
        assertTrue(app.waitFor { app.shows("Deposit and withdraw type wallet") && !store.state.depositState.dorbeFen.isLoadingProcessor })
        app.advance(1500); app.screenshot("ramp/$shot")
        return listOf("M-Pesa", "type card", "type bank transfer", "type exchange", "type wallet").filter { app.shows(it) }
    }

    /** Clicks the clickable around the first node that [has] (its text or content description). */
    private fun tap(has: (SemanticsNode) -> Boolean) {
        val node = app.nodes().first(has)
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(300)
    }
    private fun key(text: String) = tap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
    private fun back() = tap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Back") }
    private val deposit get() = store.state.depositState
    private fun closed() = app.routes.currentRoute() != "deposit" && deposit.depositStep == DepositStep.DepositStepDefault


    /** Where no processor serves the country: exchange and wallet; the wallet type opens the crypto tutorial with the wallet's address. */
    @Test
    fun depositElsewhereOffersExchangeAndWallet() {
        assertEquals(listOf("type exchange", "type wallet"), depositTypes("deposit-us"))
        app.click("Deposit and withdraw type wallet")
        assertTrue(app.waitFor { app.shows("Deposit crypto tutorial 1") })
        app.advance(1000); app.screenshot("ramp/deposit-crypto-tutorial")
        // Its first page shows the wallet's address (shortened).
        val address = store.state.depositState.walletAddress.value.value
        assertTrue(address, address.equals(user.walletAddress, true) && app.shows(address.takeLast(4)))
        // Its last page's finish ends the flow and closes the screen.
        listOf("continue", "next", "next").forEach { app.click("Deposit crypto tutorial $it"); app.advance(1500) }
        app.click("Deposit crypto tutorial finish"); assertTrue(app.waitFor { closed() })
        app.close()
    }

    /**
     * The exchange: the amount picker opens on the country's minimum (the US: 20 USD); 5 is below it
     * (Continue stays off), 50 opens the checkout page for that amount; the page's success message
     * shows the success page, whose button closes the flow.
     */
    @Test
    fun depositThroughExchange() {
        depositTypes("deposit-exchange-types")
        app.click("type exchange")
        assertTrue(app.waitFor { app.shows("Minimum amount is 20 USD") && deposit.amount == "20" })
        back(); assertTrue(app.waitFor { deposit.depositStep == DepositStep.TypeSelection }); app.click("type exchange")
        // The amount is loaded anew (the minimum); then backspace (the key after 0, an icon) until it is empty.
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.BrariBex && deposit.amount == "20" }); app.advance(1500)
        val zero = app.nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "0" } }.parent!!
        val backspace = zero.parent!!.children.let { it[it.indexOfFirst { n -> n.id == zero.id } + 1] }
        assertTrue(app.waitFor { deposit.amount.trimStart('0').isEmpty() || backspace.config[SemanticsActions.OnClick].action!!.invoke() && false })
        key("5"); assertTrue(app.waitFor { deposit.amount == "5" }); app.click("Deposit amount continue")
        app.advance(1000); app.screenshot("ramp/deposit-exchange-below-minimum")
        assertEquals("5" to DepositStep.BrariBex, deposit.amount to deposit.depositStep)
        key("0"); app.click("Deposit amount continue")
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.DefaultPaymentStep })
        val url = deposit.depositUrl
        listOf("currency=USD", "amount=50", "countryCode=US", "depositMethod=card", "pkid=${user.id}", "address=${user.walletAddress}")
            .forEach { assertTrue(url, url.contains(it, true)) }
        app.advance(1000); app.screenshot("ramp/deposit-exchange-checkout")
        // The page tells the app the deposit went through (window.Android.sendEvent).
        val web = generateSequence(listOf<View>(app.activity.window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().first()
        assertTrue(shadowOf(web).lastLoadedUrl == url)
        (shadowOf(web).getJavascriptInterface("Android") as WebViewEventBridge)
            .sendEvent("""{"execute":"close","success":true,"mobileShouldShowSuccess":true,"cryptoAmount":"49.5"}""")
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.Success && app.shows("49.5") })
        app.advance(1000); app.screenshot("ramp/deposit-exchange-success")
        key("Deposit success"); assertTrue(app.waitFor { closed() })
        assertTrue(standIn.received.any { it.first == "POST /api/preflight" })
        app.close()
    }

    /** A country without deposits (France): the exchange's amount picker says its currency is not available (no preflight is sent). */
    @Test @Config(qualifiers = "en-rFR-w360dp-h1000dp")
    fun depositWhereNoCountryServes() {
        depositTypes("deposit-fr")
        val sent = standIn.received.size
        app.click("type exchange")
        assertTrue(app.waitFor { app.shows("Deposit currency not available") && app.shows("EUR is not available") })
        app.advance(1000); app.screenshot("ramp/deposit-not-available")
        assertTrue(standIn.received.drop(sent).none { it.first == "POST /api/preflight" })
        // Back: the type choice; its back ends the flow and closes the screen.
        back(); assertTrue(app.waitFor { app.shows("Deposit and withdraw type exchange") })
        back(); assertTrue(app.waitFor { closed() })
        app.close()
    }

    /** The not-available page's circle shows the country's flag (France's). */
    @Test @Config(qualifiers = "en-rFR-w360dp-h1000dp")
    fun depositWhereNoCountryServesShowsItsFlag() {
        depositTypes("deposit-fr"); app.click("type exchange")
        assertTrue(app.waitFor { app.shows("EUR is not available") })
        assertTrue(app.shows("\uD83C\uDDEB\uD83C\uDDF7"))
        app.close()
    }

    /** In Kenya the country's processor, M-Pesa, comes first; its amount (100 KES at least) goes on to its merchants. */
    @Test @Config(qualifiers = "en-rKE-w360dp-h1000dp")
    fun depositInKenyaOffersMPesa() {
        assertEquals(listOf("M-Pesa", "type exchange", "type wallet"), depositTypes("deposit-ke"))
        app.click("M-Pesa")
        assertTrue(app.waitFor { app.shows("Minimum amount is 100 KES") })
        listOf("1", "5", "0", "0").forEach(::key)
        app.advance(1000); app.screenshot("ramp/deposit-mpesa-amount")
        app.click("Deposit amount continue")
        assertTrue(app.waitFor { app.shows("Otieno Cash Point") })
        app.advance(1000); app.screenshot("ramp/deposit-mpesa-merchants")
        app.close()
    }

    /** With the flag deposit-skip-amount on, Kenya's M-Pesa skips the amount: the checkout page opens for the country, with no amount. */
    @Test @Config(qualifiers = "en-rKE-w360dp-h1000dp")
    fun depositSkipsTheAmountUnderItsFlag() {
        withFlag("deposit-skip-amount") {
            depositTypes("deposit-ke-skip-amount"); app.click("M-Pesa")
            assertTrue(app.waitFor { deposit.depositStep == DepositStep.DefaultPaymentStep })
            val url = deposit.depositUrl
            assertTrue(url, url.contains("countryCode=KE") && url.contains("pkid=${user.id}") && !url.contains("amount="))
            app.advance(1000); app.screenshot("ramp/deposit-skip-amount-checkout")
        }
        app.close()
    }

    /** With the flag enable-deposit-credit-bank-flow on, where no processor serves (the US): card (popular) and bank transfer come first; the bank transfer goes on to the amount. */
    @Test
    fun depositByCardOrBankUnderItsFlag() {
        withFlag("enable-deposit-credit-bank-flow") {
            assertEquals(listOf("type card", "type bank transfer", "type exchange", "type wallet"), depositTypes("deposit-us-card-bank"))
            assertTrue(app.shows("Popular"))
            app.click("type bank transfer")
            assertTrue(app.waitFor { deposit.depositStep == DepositStep.BrariBex && app.shows("Minimum amount is 20 USD") && deposit.amount == "20" })
            app.advance(1000); app.screenshot("ramp/deposit-bank-amount")
        }
        app.close()
    }

    /**
     * A drop's deposit (skipSelection), with the flag enable-deposit-credit-bank-flow on: a backed-up user takes
     * the USDC drop's one lesson; its reward screen offers the deposit, which opens on the amount (20 USD at
     * least), past the type choice.
     */
    @Test
    fun aUsdcDropsLastLessonStartsTheDepositOnItsAmount() {
        withFlag("enable-deposit-credit-bank-flow") {
            startBackedUp(null, "")
            // The drop's link: USDC shows on the money card, whose page opens no token page, so no drop card.
            app.controller.pause().newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("vendorapp://drop?dropId=drop-stablecoins"))).resume()
            val views = { generateSequence(listOf<View>(app.activity.window.decorView)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
            app.press("Lesson 1"); app.press("Understand")
            // The lesson opens and reloads the drops; its page (which Robolectric's web view does not run) then ends the level.
            assertTrue(app.waitFor { app.routes.currentRoute()?.startsWith("home/airdrops/lesson") == true && views().any { it is WebView } })
            val drops = standIn.received.count { it.first == "DropsQuery" }
            app.waitFor(5) { standIn.received.count { it.first == "DropsQuery" } > drops }
            standIn.area<backend.Grants>().complete(user, "stable-1")
            shadowOf(views().filterIsInstance<WebView>().first()).getJavascriptInterface("android").let { it.javaClass.getMethod("postMessage", String::class.java).invoke(it, "stable-1") }
            // The drop's one level was its last: the USDC reward screen offers the deposit.
            assertTrue(app.waitFor { app.routes.currentRoute() == "airdrops-usdc-reward" && app.shows("Start deposit") })
            app.advance(1000); app.screenshot("ramp/deposit-drop-reward")
            key("Start deposit"); app.passBackupGate("Correct-Horse-42!")
            assertTrue(app.waitFor { app.routes.currentRoute() == "deposit" && deposit.depositStep == DepositStep.BrariBex && app.shows("Minimum amount is 20 USD") && deposit.amount == "20" })
            app.advance(1000); app.screenshot("ramp/deposit-drop-reward-amount")
        }
        app.close()
    }

    /** Germany's two methods: the exchange asks for one first (card preselected); SEPA chosen, the amount (25 EUR at least, 250 given) goes to the checkout with it. */
    @Test @Config(qualifiers = "en-rDE-w360dp-h1000dp")
    fun depositInGermanyChoosesTheMethod() {
        depositTypes("deposit-de"); app.click("type exchange")
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.MethodSelection && app.shows("Deposit SEPA transfer") && deposit.selectedMethod == "creditCard" })
        app.advance(1000); app.screenshot("ramp/deposit-de-methods")
        app.click("Deposit SEPA transfer"); app.click("Continue")
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.BrariBex && app.shows("Minimum amount is 25 EUR") && deposit.amount == "25" })
        key("0"); assertTrue(app.waitFor { deposit.amount == "250" }); app.click("Deposit amount continue")
        assertTrue(app.waitFor { deposit.depositStep == DepositStep.DefaultPaymentStep })
        listOf("currency=EUR", "amount=250", "depositMethod=sepaBankTransfer").forEach { assertTrue(deposit.depositUrl, deposit.depositUrl.contains(it)) }
        app.close()
    }

    /** A token the wallet does not hold (WBTC) is offered to buy; $10 of USDC buys some. */
    @Test
    fun buyATokenNotHeld() {
        val ledger = standIn.area<backend.Ledger>()
        startBackedUp(TransactionType.BUY, "buy-sell")
        assertTrue(app.waitFor { app.shows("Wrapped Bitcoin") }); app.advance(1000); app.screenshot("ramp/buy-tokens-not-held")
        app.click("Wrapped Bitcoin")
        assertTrue(app.waitFor { store.state.buySellState.currentStep == Step.AMOUNT_SELECTION && app.shows("Payment method for Wrapped Bitcoin") })
        tap("1"); tap("0"); tap("Buy")
        assertTrue(app.waitFor { app.shows("Order preview") }); tap("Buy confirmation")
        assertTrue(app.waitFor { store.state.buySellState.isSuccess })
        assertTrue(ledger.balance(user.walletAddress, ledger.token("WBTC")!!).signum() > 0)
        app.close()
    }

    /**
     * Buy from the wallet menu: the buy/sell screen lists the tokens to buy; WLD, while the flag
     * disable-wld-swaps is on (its default), opens the swaps-coming-soon sheet.
     */
    @Test
    fun buyWldWhileSwapsAreOff() {
        startBackedUp(TransactionType.BUY, "buy-sell")
        assertTrue(app.waitFor { app.shows("Buy crypto") && app.shows("Lanbetor") })
        app.advance(1000); app.screenshot("ramp/buy-tokens")
        app.click("Lanbetor")
        assertTrue(app.waitFor { app.shows("Swaps coming soon") })
        app.advance(1000); app.screenshot("ramp/buy-swaps-coming-soon")
        app.close()
    }

    /** The clickable node around the last node whose text is [text] (the top screen's; the crypto page's options show under the buy). */
    private fun button(text: String) = app.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .mapNotNull { generateSequence(it) { n -> n.parent }.firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) } }.last()

    private fun tap(text: String) { button(text).config[SemanticsActions.OnClick].action!!.invoke(); app.advance(300) }

    /**
     * Buy WETH (the user holds a little) with the new wallet's 25 USDC: the amount, the order
     * preview with the estimated WETH, the order; the swap goes to the stand-in's router, and the
     * Ledger and the activity show it. $10, then $5; then $30, above the USDC left: continue stays
     * off and the add-funds label shows.
     */
    @Test
    fun buyWethWithUsdc() {
        val ledger = standIn.area<backend.Ledger>(); val (weth, usdc) = ledger.token("WETH")!! to ledger.token("USDC")!!
        startBackedUp(TransactionType.BUY, "buy-sell") { ledger.transfer(weth, null, user.walletAddress, BigInteger.TEN.pow(15), "deposit") }
        val buy = { store.state.buySellState }
        fun amount(dollars: String) {
            val opened = { buy().currentStep == Step.AMOUNT_SELECTION && app.shows("Payment method for Wrapped Ether") }
            // A tap that the busy app has not taken leaves the token list showing: the user taps again.
            repeat(2) {
                if (buy().currentStep == Step.SELECT_TOKEN) { assertTrue(app.waitFor { app.shows("Wrapped Ether") }); app.click("Wrapped Ether") }
                app.waitFor(30, opened)
            }
            assertTrue("${buy().currentStep} on ${app.routes.currentRoute()}", opened())
            for (digit in dollars) tap("$digit")
        }
        for ((dollars, left) in listOf("10" to "15", "5" to "10")) {
            amount(dollars); tap("Buy")
            assertTrue(app.waitFor { app.shows("Order preview") && app.shows("Estimated") })
            app.advance(500); app.screenshot("ramp/buy-weth-$dollars-preview")
            val quoted = buy().selectedAmount.tokenAmount.baselineAmount
            tap("Buy confirmation")
            assertTrue(app.waitFor { buy().isSuccess && app.shows("Transaction success order successful") })
            app.advance(500); app.screenshot("ramp/buy-weth-$dollars-done")
            assertEquals(left, usdc.amount(ledger.balance(user.walletAddress, usdc)).stripTrailingZeros().toPlainString())
            // The router pays the quote less its pool's fee (500 millionths): the wallet's last transfer.
            val swap = ledger.history(user.walletAddress).first()
            assertEquals("swap" to 0.9995, swap.kind to (swap.raw.toDouble() / quoted.toDouble()).let { Math.round(it * 1e4) / 1e4 })
            tap("Transaction success"); app.awaitRoute("home/wallet-tab")
            open(TransactionType.BUY, "buy-sell")
        }
        amount("30")
        assertTrue(app.waitFor { app.shows("\$30") && app.shows("Add funds now") })
        app.advance(1000); app.screenshot("ramp/buy-weth-above-balance")
        assertTrue(button("Buy").config.contains(SemanticsProperties.Disabled))
        // The activity lists the two swaps into WETH.
        history()
        assertTrue(app.waitFor { (store.state.activityState as? ActivitiesLoaded)?.activities?.count { it.type == PendingKind.Swap.Token } == 2 })
        app.advance(1000); app.screenshot("ramp/buy-weth-activity")
        app.close()
    }

    /**
     * Sell WETH (the user holds 0.01, $31) for USDC from the wallet menu's Sell: the balance in
     * dollars; $10, then $5, each through the sell preview to its success; the router pays USDC
     * less its pool's fee. Then $20, above the $16 of WETH left: the keypad refuses its second digit.
     * The activity lists the two sales.
     */
    @Test
    fun sellWethForUsdc() {
        val ledger = standIn.area<backend.Ledger>(); val (weth, usdc) = ledger.token("WETH")!! to ledger.token("USDC")!!
        startBackedUp(TransactionType.SELL, "buy-sell") { ledger.transfer(weth, null, user.walletAddress, BigInteger.TEN.pow(16), "deposit") }
        val sell = { store.state.buySellState }
        fun amount(dollars: String, held: String) {
            assertTrue(app.waitFor { app.shows("Sell crypto") && app.shows("Wrapped Ether") }); app.click("Wrapped Ether")
            assertTrue(app.waitFor { sell().currentStep == Step.AMOUNT_SELECTION && app.shows("Your Wrapped Ether balance") && app.shows(held) })
            for (digit in dollars) tap("$digit")
        }
        for ((dollars, held, got) in listOf(Triple("10", "31.00", "34.994999"), Triple("5", "21.00", "39.992498"))) {
            amount(dollars, held); app.advance(500); app.screenshot("ramp/sell-weth-$dollars-amount"); tap("Sell")
            assertTrue(app.waitFor { app.shows("Sell preview") && app.shows("Sell confirmation") })
            app.advance(500); app.screenshot("ramp/sell-weth-$dollars-preview")
            tap("Sell confirmation")
            assertTrue(app.waitFor { sell().isSuccess && app.shows("Transaction success sell successful") })
            app.advance(500); app.screenshot("ramp/sell-weth-$dollars-done")
            assertEquals(got, usdc.amount(ledger.balance(user.walletAddress, usdc)).stripTrailingZeros().toPlainString())
            tap("Transaction success"); app.awaitRoute("home/wallet-tab")
            open(TransactionType.SELL, "buy-sell")
        }
        amount("20", "16.00")
        app.advance(1000); app.screenshot("ramp/sell-weth-above-balance")
        assertTrue(sell().selectedAmount.let { it.inputPresentation == "2" && it.inputStatus is app.verification9.Outcome.TimestampError })
        history()
        assertTrue(app.waitFor { (store.state.activityState as? ActivitiesLoaded)?.activities?.count { it.type == PendingKind.Swap.Usdc } == 2 && app.shows("Sold Wrapped Ether") })
        app.advance(1000); app.screenshot("ramp/sell-weth-activity")
        app.close()
    }

    /** Back to home's crypto page, closed; the money card's page opens the history: the activity. */
    private fun history() {
        repeat(3) { if (app.routes.currentRoute() != "home/wallet-tab") { app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000) } }
        app.tapIcon("Close icon") // the crypto page, opened over home for the buy or sell
        app.waitFor { app.shows("Money card") }; app.click("Money card"); app.press("MONEY HISTORY"); app.awaitRoute("home/activity")
    }

    /** Runs [block] with the stand-in's feature flag [flag] on, its seed restored after. */
    private fun withFlag(flag: String, block: () -> Unit) {
        val seed = standIn.data
        standIn.data = JsonObject(seed + ("featureFlags" to JsonObject(seed["featureFlags"] as JsonObject + backend.obj(flag to true))))
        try { block() } finally { standIn.data = seed }
    }
}
