package com.lanbetor.app.wallet

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.backup.flow.NavigationAction
import app.state2.AppState
import app.tokens.ui.WalletTabAction
import app.wallet.tokens.ClaimRewardsStatus
import app.signup.OrbVerificationAction
import app.review.PlayReviewStandIn
import app.signup.SessionProvider
import backend.BackendStandIn
import backend.Grants
import backend.Verification
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import backend.Ledger
import backend.Session
import backend.User
import backend.Wallet
import backend.asObject
import backend.text
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.math.BigInteger

/**
 * The wallet jobs from the start against the stand-in, as a user signed up on the welcome screen:
 * the Ledger's balances on the wallet tab, a token that arrived on the crypto page, its details,
 * favourites, an emptied wallet; the ID tab's metrics (and a failed load's sheet) and price alerts.
 * Screens in target/screenshots/wallet.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletJobsTest {
    private lateinit var app: AppDriver
    private lateinit var user: User
    private val routes get() = app.routes
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    @Before
    fun signUp() {
        val before = standIn.area<Session>().allUsers.toSet()
        app = AppDriver.start(standIn).apply { signUpOnWelcome() }
        user = (standIn.area<Session>().allUsers - before).single()
    }

    @After
    fun close() = app.close()

    @Test
    fun walletTabTokenDetailsAndFavourites() {
        until { "$25." in texts() }
        shot("wallet-tab")
        // The overview: the cards, the total of 25 USDC and 10 WLD at $2.40, and its Deposit/Withdraw/Send row.
        assertTrue(texts().containsAll(listOf("$25.", "10.", "Wallet tab balance", "49", "Deposit", "Withdraw", "Send")))
        // A token arrives (as a transfer of another area would bring it); the refresh shows it.
        val ledger = standIn.area<Ledger>()
        ledger.transfer(ledger.token("WETH")!!, null, user.walletAddress, BigInteger.TEN.pow(18).shiftRight(1), "deposit")
        store.dispatch(WalletTabAction.Refresh)
        until { store.getState().walletTabState.tokens.count { !it.userBalance.amount.isZero() } == 3 }
        click("Crypto")
        until { "$1550.00" in texts() }
        shot("crypto-page")
        // A send still pending at the stand-in: the token's page shows it (its kind, its dollars).
        ledger.transfer(ledger.token("WETH")!!, user.walletAddress, null, BigInteger.TEN.pow(17), "transfer")
        click("Wrapped Ether")
        until { "Not favourite" in texts() && "$310.00" in texts() }
        shot("token-details")
        assertTrue("External token transfer pending transaction" in texts())
        assertEquals("{\"tokenSymbol\":\"WETH\",\"userId\":\"${user.id}\"}", standIn.received.last { it.first == "LastPendingTransactionForToken" }.second.toString())
        assertTrue(texts().containsAll(listOf("$3,100.00", "-0.8%", "$9.3 billion")))
        click("Not favourite")
        until { routes.currentRoute()!!.startsWith("modal/favourites-confirmation") }
        shot("favourite-sheet")
        store.dispatch(NavigationAction.GoBack)
        until { "Favourite" in texts() }
        click("Favourite")
        until { "Not favourite" in texts() }
        assertEquals(listOf("true", "false"), standIn.received.filter { it.first == "UpdateTokenFavourite" }.map { it.second.toString().substringAfter("isFavourite\":").trimEnd('}') })
        // A wallet with nothing: every balance sent away.
        for (token in ledger.tokens) ledger.balance(user.walletAddress, token).takeIf { it.signum() > 0 }?.let { ledger.transfer(token, user.walletAddress, null, it, "send") }
        store.dispatch(NavigationAction.GoBack)
        store.dispatch(WalletTabAction.Refresh)
        until { store.getState().walletTabState.tokens.all { it.userBalance.amount.isZero() } }
        shot("empty")
    }

    /** The money page's bought-crypto step: a new user holds only USDC and WLD, which it leaves out; WETH come in, it is done. */
    @Test
    fun boughtCryptoIsDoneOnlyWithCryptoBeyondUsdcAndWld() {
        until { "$25." in texts() }
        assertFalse(app.waitFor(3) { store.getState().walletTabState.hasInvested })
        val ledger = standIn.area<Ledger>()
        ledger.transfer(ledger.token("WETH")!!, null, user.walletAddress, BigInteger.TEN.pow(18), "deposit")
        // The tab loads it when it shows again: the ID tab, then the wallet tab.
        app.tapIcon("ID"); app.awaitRoute("home/world-id"); app.tapIcon("Wallet")
        until { store.getState().walletTabState.hasInvested }
    }

    /**
     * A verified user's finished lesson of the WETH drop: its reward is the crypto page's banner,
     * which opens the claim page; its claim favourites the token and starts the World ID flow it
     * waits on; the World ID sheet's confirm sends the level's claim (once) and the page shows it claimed; the claim done
     * asks Play for the in-app review flow (Play's review service: [PlayReviewStandIn]).
     */
    @Test
    @Config(shadows = [PlayReviewStandIn::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun aPendingRewardOpensTheClaimPageFromTheCryptoPageBanner() {
        runBlocking { GlobalContext.get().get<SessionProvider>().execute() }
        standIn.area<Verification>().verifyAtOrb(user)
        user["verifiedAt"] = backend.now(-600)
        runBlocking { GlobalContext.get().get<OrbVerificationAction>().verify() }
        val ledger = standIn.area<Ledger>()
        val weth = ledger.token("WETH")!!
        ledger.transfer(weth, null, user.walletAddress, BigInteger.TEN.pow(16), "deposit")
        standIn.area<Grants>().complete(user, "ether-1")
        store.dispatch(WalletTabAction.Refresh)
        until { store.getState().walletTabState.claimRewards.pendingRewards.isNotEmpty() }
        click("Crypto")
        until { "Wrapped Ether ready to claim" in texts() }
        shot("pending-reward")
        click("Wrapped Ether ready to claim")
        until { routes.currentRoute() == "home/wallet-tab/crypto-page/claim-rewards" && "\$31.0 in WETH" in texts() }
        shot("claim-rewards")
        val favourites = { standIn.received.count { it.first == "UpdateTokenFavourite" } }
        val before = favourites()
        click("Claim")
        val flow = { store.getState().verificationWorldIdState.flowType as? verification.FlowType.InternalAction }
        until { flow() != null && favourites() > before }
        assertEquals(verification.FlowType.ExitStrategy.ExitAfterPreCheck, flow()!!.exitStrategy)
        // The World ID sheet confirms; the level's claim reaches the stand-in and its WETH lands.
        until { "Verify in app" in texts() }
        shot("claim-sheet")
        val balance = ledger.balance(user.walletAddress, weth)
        click("Verify in app")
        // The sheet closes (its second Back, from its view model, does nothing): the page shows the claim done, then the wallet tab.
        val claim = { store.getState().walletTabState.claimRewards.status }
        until { claim() == ClaimRewardsStatus.CLAIMING_DONE && routes.currentRoute() == "home/wallet-tab/crypto-page/claim-rewards" && "Rewards Claimed" in texts() }
        app.screenshot("wallet/claimed")
        assertEquals("ether-1", standIn.received.last { it.first == "SoltaRex" }.second.asObject().text("extNullifier"))
        assertEquals(balance + weth.raw(java.math.BigDecimal("0.01")), ledger.balance(user.walletAddress, weth))
        until { claim() == ClaimRewardsStatus.INITIAL && routes.currentRoute() == "home/wallet-tab" }
        assertEquals(1, standIn.received.count { it.first == "SoltaRex" })
        until { PlayReviewStandIn.made.size == 1 }
    }

    /**
     * The stand-in's flags hide-buy-sell and hide-send, fetched at the start: off, the Lanbetor
     * card's Buy starts buying; on (after a restart), its Buy, Sell and Send are greyed and start nothing.
     */
    @Test
    fun hideFlagsDisableTheLanbetorCardsOptions() {
        val seed = standIn.data
        lanbetorCard("flags-off")
        click("Buy action")
        until { routes.currentRoute() != "home/wallet-tab" }
        store.dispatch(NavigationAction.GoBack)
        until { routes.currentRoute() == "home/wallet-tab" }
        click("Close icon")
        app.close()
        standIn.data = JsonObject(seed + ("featureFlags" to JsonObject(seed["featureFlags"]!!.jsonObject + listOf("hide-buy-sell", "hide-send").associateWith { JsonPrimitive(true) })))
        try {
            app = AppDriver.start(standIn)
            lanbetorCard("flags-on")
            for (option in listOf("Buy action", "Sell action", "Send action")) click(option)
            app.advance(2000)
            assertEquals("home/wallet-tab", routes.currentRoute())
        } finally { standIn.data = seed }
    }

    private fun lanbetorCard(name: String) {
        until { "Lanbetor" in texts() }
        click("Lanbetor")
        until { "Buy action" in texts() }
        shot("lanbetor-$name")
    }

    @Test
    fun metricsAndPriceAlerts() {
        // Home's route can come before its tab bar is drawn.
        until { "ID" in texts() }
        click("ID")
        until { "Unique humans" in texts() }
        click("Unique humans")
        until { routes.currentRoute() == "home/lanbetor-metrics" && "verifiedHumans_counter" in texts() }
        assertEquals("0", texts()[texts().indexOf("verifiedHumans_counter") + 1])
        // A verified user counts once the screen loads again.
        user["verifiedAt"] = backend.now()
        reopenMetrics()
        until { texts().getOrNull(texts().indexOf("verifiedHumans_counter") + 1) == "1" }
        shot("metrics")
        standIn.area<Wallet>().metricsDown = true
        reopenMetrics()
        until { routes.currentRoute() == "modal/lanbetor-metrics-data-fetch-error-modal" }
        shot("metrics-error")
        // Price alerts, from home's settings, its notifications row: set, then unset; the row reads Me back.
        repeat(2) { app.activity.onBackPressedDispatcher.onBackPressed(); app.advance(1000) }
        app.awaitRoute("home/world-id"); app.tapIcon("Wallet")
        app.openSettings("Settings main notifications")
        until { "Settings row price alerts" in texts() }
        click("Settings row price alerts")
        until { user["isPriceAlertNotificationsEnabled"].toString() == "true" }
        click("Settings row price alerts")
        until { user["isPriceAlertNotificationsEnabled"].toString() == "false" }
        assertEquals(listOf("{\"toggle\":true}", "{\"toggle\":false}"), standIn.received.filter { it.first == "SetPriceAlertNotification" }.map { it.second.toString() })
        // The page reads the setting back from Me when it opens (here, as set on another device).
        user["isPriceAlertNotificationsEnabled"] = true
        store.dispatch(NavigationAction.GoBack)
        until { routes.currentRoute() == "home/settings" }
        click("Settings main notifications")
        until { store.getState().settingsState.priceAlertToggledOn }
    }

    private fun reopenMetrics() {
        store.dispatch(NavigationAction.GoBack)
        until { routes.currentRoute() == "home/world-id" }
        click("Unique humans")
    }

    /** The screen once its transition has drawn, to target/screenshots/wallet/[name].png. */
    private fun shot(name: String) { app.advance(1000); app.screenshot("wallet/$name") }

    private fun until(done: () -> Boolean) = assertTrue("${routes.currentRoute()} ${texts()} ${standIn.received.takeLast(12).map { it.first }}", app.waitFor(60, done))

    private fun SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = app.nodes().flatMap { it.texts() }

    /** Clicks the nearest clickable node around the last one that shows [text] (or is described by it). */
    private fun click(text: String) {
        generateSequence(app.nodes().last { text in it.texts() }) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(500)
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic
        fun stopStandIn() = AppDriver.stop(standIn)
    }
}
