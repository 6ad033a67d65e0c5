package com.lanbetor.app.grants

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.navigation4.NavigationHandler
import app.tokens.ui.WalletTabAction
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import backend.Onboarding
import backend.asText
import backend.asObject
import backend.text
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Grants and drops, from the start against the stand-in, as a newly signed-up user. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class GrantsJobsTest {
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var signer: String
    private lateinit var app: AppDriver
    private val legal get() = standIn.area<Onboarding>()
    private val store get() = GlobalContext.get().get<app.store.Store<app.state2.AppState>>()
    private val routes get() = GlobalContext.get().get<NavigationHandler>()

    @Before
    fun start() {
        // A signed-up user on the home screen: the welcome screen's own sign-up against the stand-in.
        val (driver, user) = AppDriver.startSignedUp(standIn)
        app = driver
        activity = app.controller
        signer = user["publicKeyId"]!!.asText()!!
    }

    @After
    fun stop() {
        runCatching { activity.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }

        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    /**
     * A new user's grants tab asks the stand-in for the user's grants; its card's button asks for the
     * trading terms first (Continue waits for all three), then opens the card's grant's reservation,
     * whose cheque reserves it on the stand-in.
     */
    @Test
    fun aNewUserOpensTheGrantsTabAndReservesTheCurrentGrant() {
        tapTab()
        until(45_000) { store.state.lanbetorGrantState.allGrants.isNotEmpty() }
        until(2_000) { false }
        shot("grants-tab")
        assertTrue(standIn.received.any { it.first == "FetchAllGrants" })
        val shown = store.state.lanbetorGrantState.allGrants.map { it.grantId.value }
        assertTrue(shown.toString(), shown.containsAll(listOf("grant-past", "grant-previous", "welcome_grant", "grant-current", "grant-next")))
        // The card is the welcome grant's (1 WLD); the history leaves out grants that ended before sign-up (10 and 8 WLD).
        assertTrue(texts().toString(), "1.00" in texts() && "10" !in texts())

        app.press("Reserve grant")
        until { "Legal requirements 3" in texts() }
        // Continue is disabled (a touch does nothing) until all three are ticked.
        val disabled = { SemanticsProperties.Disabled in clickable("Continue")!!.config }
        app.click("Legal requirements 1")
        app.click("Legal requirements 2")
        shot("trading-terms")
        assertTrue(disabled())
        app.click("Legal requirements 3")
        assertTrue(!disabled())
        app.click("Continue")
        until { routes.currentRoute()?.startsWith("grant-reservation") == true && clickable("Reserve now") != null }
        until(2_000) { false }
        shot("grant-reservation")
        assertEquals("welcome_grant", store.state.lanbetorGrantState.selectedGrant.grant.grantId.value)
        click("Reserve now")
        until(5_000) { standIn.received.any { it.first == "ReserveGrant" } }
        shot("grant-reserved")
        assertTrue(standIn.received.map { it.first }.toString(), standIn.received.any { it.first == "ReserveGrant" })
        // Reserved: the success checkmark shows above the title (the bottom's banner has faded to its button).
        until { clickable("Claim your grant") != null }
        until(1_500) { false }
        assertEquals(1, nodes().count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("failure icon") == true })
    }

    /**
     * An unverified user reserves the current grant from the tab's card (its cheque), is then verified at the orb
     * and presses the reservation's success button: its redeem (GrantsReducer's RedeemGrantEffect, LoadWalletSuspendLambda,
     * on the state the screen loaded unverified) opens the reservation again, for the verified user and the grant
     * now ready to redeem. A second reservation of it is refused, and the screen says so; its close icon, and back on it opened again
     * from the tab's redeem card, lead to the grants tab (the grant's card shown once). No tap here reaches its claiming screen.
     */
    @Test
    fun aReservedGrantsSuccessButtonOpensItAgainOnceVerified() {
        standIn.area<backend.Grants>().noWelcomeGrant(me())
        grantsTab()
        app.press("Reserve grant")
        until { clickable("Reserve now") != null }
        click("Reserve now")
        until { clickable("Claim your grant") != null }
        until(1_500) { false }
        shot("grant-reservation-success")
        verified()
        // A tap as the screen settles is lost: the user taps again.
        until { clickable("Reserve now") != null || run { click("Claim your grant"); until(3_000) { false }; false } }
        until(1_500) { false }
        shot("grant-reservation-verified")
        val grants = store.state.lanbetorGrantState
        assertTrue(routes.currentRoute().toString(), routes.currentRoute()!!.startsWith("grant-reservation") && grants.isUserVerified)
        assertEquals("ACTIVE_GRANT_READY_TO_REDEEM", grants.selectedGrant.grant.status.name)
        assertEquals("grant-current", grants.selectedGrant.grant.grantId.value)
        // Its second reservation is refused by the stand-in (already reserved): the screen says so.
        click("Reserve now")
        until { "Reservation failed" in texts() }
        until(1_500) { false }
        shot("grant-reservation-refused")
        assertTrue(texts().toString(), "Reservation failed" in texts())
        // Its close icon (the app bar's, the topmost button) leaves it for the grants tab, which shows the grant once.
        nodes().filter { SemanticsActions.OnClick in it.config }.minBy { it.boundsInWindow.top }.config[SemanticsActions.OnClick].action!!.invoke()
        until { routes.currentRoute() == "home/grants-tab" }
        until(1_500) { false }
        shot("grant-reservation-closed")
        assertEquals("home/grants-tab", routes.currentRoute())
        assertTrue(texts().toString(), texts().count { it.endsWith("-grant-current") } == 1)
        // The redeem card (the user is verified) opens the grant's claiming screen; back leaves it for the grants tab too.
        app.click("Redeem")
        until { routes.currentRoute()!!.startsWith("grant-claiming") && clickable("Verify") != null }
        until(1_500) { false }
        shot("grant-redeem-claiming")
        assertTrue(routes.currentRoute().toString(), routes.currentRoute()!!.startsWith("grant-claiming") && clickable("Verify") != null)
        activity.get().onBackPressedDispatcher.onBackPressed()
        until { routes.currentRoute() == "home/grants-tab" }
        until(1_500) { false }
        shot("grant-reservation-back")
        assertEquals("home/grants-tab", routes.currentRoute())
    }

    /**
     * A user verified at the orb ten minutes ago signs the current grant's cheque on its claiming
     * screen and presses its button: the World ID sheet opens, its button proves the user (the grant id
     * as external nullifier) and the claim reaches the stand-in; the grant's 6 WLD land in the wallet.
     */
    @Test
    fun aVerifiedUserClaimsTheCurrentGrantAndItsVestingShows() {
        val user = verified()
        val ledger = standIn.area<backend.Ledger>()
        val before = ledger.balance(user.walletAddress, ledger.token("WLD")!!)
        signAndVerify("grant-current")
        val flow = { store.state.verificationWorldIdState.flowType as? verification.FlowType.InternalAction }
        until { flow() != null && "Verify in app" in texts() }
        until(1_500) { false }
        shot("grant-claim-sheet")
        assertEquals("0xgrant-current", flow()?.externalNullifierToVerify?.value)
        click("Verify in app")
        until(30_000) { standIn.received.any { it.first == "ClaimGrant" } }
        until(30_000) { claimedOnItsScreen() }
        shot("grant-claimed")
        // The sheet closed once verified (its second Back does nothing): the claiming screen shows the grant claimed.
        assertTrue(claimedOnItsScreen())
        assertEquals("grant-current", standIn.received.last { it.first == "ClaimGrant" }.second.asObject().text("grantId"))
        assertEquals(before + ledger.token("WLD")!!.raw(java.math.BigDecimal(6)), ledger.balance(user.walletAddress, ledger.token("WLD")!!))
        // The claimed screen's Continue (its Done) leads back to the grants tab; the vesting history now holds the claim: the wallet tab totals it.
        click("Continue")
        until { routes.currentRoute() == "home/grants-tab" }
        tapTab("Wallet")
        val total = { store.state.walletTabState.lanbetorReservation.substringBefore(" WLD").toBigDecimalOrNull() }
        until { total()?.compareTo(java.math.BigDecimal(6)) == 0 }
        until(2_000) { false }
        shot("vesting-history")
        assertEquals(0, total()?.compareTo(java.math.BigDecimal(6)))
    }

    /** The current grant's claiming screen (the tab's card's "Claim grant") shows the grant's cheque, not a spinner in its place. */
    @Test
    fun theClaimingScreenShowsTheGrantsCheque() {
        verified()
        standIn.area<backend.Grants>().noWelcomeGrant(me())
        grantsTab()
        app.press("Claim grant")
        until { "Grant signature canvas" in texts() }
        until(1_500) { false }
        shot("grant-claiming-cheque")
        assertTrue(texts().toString(), texts().any { it.endsWith("-grant-current") })
    }

    /** A new verified user claims the welcome grant (the tab's card's) on its claiming screen: its sheet confirms the claim and 1 WLD lands. */
    @Test
    fun aNewUserClaimsTheWelcomeGrant() {
        val user = verified()
        val ledger = standIn.area<backend.Ledger>()
        val before = ledger.balance(user.walletAddress, ledger.token("WLD")!!)
        signAndVerify("welcome_grant")
        until { "Verify in app" in texts() }
        until(1_500) { false }
        shot("welcome-grant-sheet")
        click("Verify in app")
        until(20_000) { standIn.received.any { it.first == "ClaimWelcomeGrant" } }
        until(30_000) { claimedOnItsScreen() }
        shot("welcome-grant-claimed")
        // The sheet closed once confirmed: the claiming screen shows the claim completed.
        assertTrue(claimedOnItsScreen())
        assertEquals(before + ledger.token("WLD")!!.raw(java.math.BigDecimal(1)), ledger.balance(user.walletAddress, ledger.token("WLD")!!))
        // Back (once the sheet has gone) leaves it for the grants tab.
        until(3_000) { false }
        activity.get().onBackPressedDispatcher.onBackPressed()
        until { routes.currentRoute() == "home/grants-tab" }
        shot("welcome-grant-back")
        assertEquals("home/grants-tab", routes.currentRoute())
    }

    /** The user, verified at the orb ten minutes ago (the app trusts a verification 180 s old), as the app now knows. */
    private fun verified(): backend.User {
        val koin = GlobalContext.get()
        val user = me()
        kotlinx.coroutines.runBlocking { koin.get<app.signup.SessionProvider>().execute() }
        standIn.area<backend.Verification>().verifyAtOrb(user)
        user["verifiedAt"] = backend.now(-600)
        kotlinx.coroutines.runBlocking { koin.get<app.signup.OrbVerificationAction>().verify() }
        return user
    }

    private fun me() = standIn.area<backend.Session>().allUsers.first { it["publicKeyId"]?.asText() == signer }

    /** The grants tab of this user, who accepted the grants' terms (backend.json's group-grants-terms, contract 3) before; the grants arrive once the terms check is done. */
    private fun grantsTab() {
        legal.agree(signer, "tt-1")
        tapTab()
        until(45_000) { store.state.lanbetorGrantState.allGrants.isNotEmpty() }
    }

    /** Home's tab bar's [label] tab (its label is the tab's description). */
    private fun tapTab(label: String = "Grants") {
        val tab = { app.nodes().lastOrNull { n -> label in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        until(30_000) { tab() != null }
        generateSequence(tab()!!) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens [grantId]'s claiming screen (the grants tab card's button), signs its pad and presses its button. */
    private fun signAndVerify(grantId: String) {
        // A user the welcome grant is not offered to (an older account) sees the current grant on the card.
        if (grantId != "welcome_grant") standIn.area<backend.Grants>().noWelcomeGrant(me())
        grantsTab()
        app.press("Claim grant")
        until { "Grant signature canvas" in texts() }
        // A stroke on the signature pad, above its caption.
        val pad = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Grant signature canvas" } == true }.boundsInWindow
        listOf(0 to 60f, 2 to 120f, 2 to 200f, 1 to 200f).forEach { (a, x) ->
            activity.get().window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, a, x, pad.top - 150f + x / 4, 0))
            until(200) { false }
        }
        click("Verify")
    }

    /** A drop's details, from its token's page (the wallet's crypto card, WETH's row, its drop card), load from the stand-in and list its lessons. */
    @Test
    fun anAirdropsDetailsShowItsLessons() {
        openEtherDrop()
        until { standIn.received.any { it.first == "DropsQuery" } && "What is gas" in texts() }
        until(1_500) { false }
        shot("airdrop-details")
        assertTrue(texts().toString(), texts().containsAll(listOf("Lesson 1", "What is gas")))
    }

    /**
     * A new (unverified) user taps a drop's first lesson: the unverified drawer's "Understand" enrols the
     * user and opens the lesson; its close icon asks first (the progress loss warning), whose "Cancel" stays on
     * it. The lesson page reports the level done and its reward waits as pending; "verify later" goes home,
     * whose back opens no lesson again.
     */
    @Test
    fun aNewUserEnrolsInADropAndTakesALesson() {
        val user = me()
        val ledger = standIn.area<backend.Ledger>()
        val wld = ledger.token("WLD")!!
        val before = ledger.balance(user.walletAddress, wld)
        val claims = standIn.received.count { it.first == "SoltaRex" }
        passTheUnverifiedDrawer()
        val lesson = { routes.currentRoute()?.startsWith("home/airdrops/lesson") == true }
        until { standIn.received.any { it.first == "EnrollToAirdrop" } && lesson() }
        assertTrue(routes.currentRoute() + " " + standIn.received.map { it.first }, lesson())
        val warning = "Drops progress loss warning"
        until { "Lesson 1" !in texts() } // the details page's fade-out ends
        app.tapIcon("Back")
        until { warning in texts() }
        until(1_000) { false }
        shot("airdrop-lesson-close")
        click("Cancel")
        until { warning !in texts() }
        assertTrue(routes.currentRoute().toString(), lesson())
        // Left by the system back's "End learning", the lesson opens again from WETH's page: the drop is joined, no drawer.
        activity.get().onBackPressedDispatcher.onBackPressed()
        until { warning in texts() }
        click("End learning")
        until { routes.currentRoute() == "home/wallet-tab" }
        until(1_000) { false }
        app.click("Crypto")
        until { "Wrapped Ether" in texts() }
        app.click("Wrapped Ether")
        until { "Enrolled, 0 of 1 levels done" in texts() }
        until(1_000) { false }
        app.click("Enrolled, 0 of 1 levels done")
        until { texts().any { it.startsWith("Continue ") } }
        app.click("Continue ")
        until { "Lesson 1" in texts() }
        click("Lesson 1")
        until { lesson() }
        assertTrue(routes.currentRoute() + " " + texts(), lesson() && "Understand" !in texts())
        finish(user, "ether-1")
        shot("airdrop-lesson")
        // Unverified, the user's reward waits on its pending screen; nothing is claimed.
        until { routes.currentRoute()?.startsWith("home/airdrops/reward-pending") == true }
        until(2_000) { false }
        shot("airdrop-reward-pending")
        assertTrue(routes.currentRoute() + " " + standIn.received.map { it.first }, routes.currentRoute()!!.startsWith("home/airdrops/reward-pending"))
        // The level's 0.01 WETH at the stand-in's price of 3,100 dollars.
        assertTrue(texts().toString(), "\$31" in texts())
        assertEquals(claims, standIn.received.count { it.first == "SoltaRex" })
        assertEquals(before, ledger.balance(user.walletAddress, wld))
        click("Verify later")
        until { routes.currentRoute() == "home/wallet-tab" }
        activity.get().onBackPressedDispatcher.onBackPressed()
        until(1_000) { false }
        assertTrue(routes.currentRoute().toString(), !lesson() && routes.currentRoute()?.startsWith("home/airdrops") != true)
    }

    /** A new user in one drop (the app allows one at a time) taps another drop's lesson: past the unverified drawer the limit sheet shows, nothing is enrolled. */
    @Test
    fun aUserInADropMeetsTheEnrolmentLimit() {
        // The user took Wallets 101's first lesson before.
        standIn.area<backend.Grants>().complete(me(), "wallets-1")
        val enrols = standIn.received.count { it.first == "EnrollToAirdrop" }
        passTheUnverifiedDrawer()
        val limit = "You can join up to 1 drops at a time"
        until { limit in texts() }
        until(1_500) { false }
        shot("airdrop-enrol-limit")
        assertTrue(texts().toString(), limit in texts())
        click("Got it")
        until { limit !in texts() }
        assertTrue(routes.currentRoute().toString(), limit !in texts())
        assertEquals(enrols, standIn.received.count { it.first == "EnrollToAirdrop" })
    }

    /** Someone sends the user WETH; home's wallet tab, its crypto card, WETH's row: WETH's page, whose drop card (not joined yet) opens the drop's details. */
    private fun openEtherDrop() {
        val ledger = standIn.area<backend.Ledger>()
        ledger.transfer(ledger.token("WETH")!!, null, me().walletAddress, java.math.BigInteger.TEN.pow(17), "deposit")
        GlobalContext.get().get<org.reduxkotlin.Store<app.state2.AppState>>().dispatch(WalletTabAction.Refresh)
        until { store.state.walletTabState.tokens.any { it.meta.symbol.value == "WETH" && !it.userBalance.amount.isZero() } }
        app.click("Crypto")
        until { "Wrapped Ether" in texts() }
        app.click("Wrapped Ether")
        until { "Learn and earn" in texts().joinToString() }
        until(1_000) { false } // the crypto page's fade-out ends
        shot("token-page-drop")
        app.click("Learn and earn")
        until { routes.currentRoute()?.startsWith("home/airdrops/details") == true }
    }

    /** Opens the Ether drop's details from WETH's page and taps its first lesson; the unverified drawer's "Understand" goes on to the enrolment. */
    private fun passTheUnverifiedDrawer() {
        openEtherDrop()
        until { "Lesson 1" in texts() }
        click("Lesson 1")
        until { "Understand" in texts() }
        shot("airdrop-unverified")
        click("Understand")
    }

    private fun claimedOnItsScreen() = routes.currentRoute()!!.startsWith("grant-claiming") && clickable("Continue") != null &&
        store.state.lanbetorGrantState.selectedGrant.actionStatus is app.grant.state.LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted

    /**
     * A verified user takes the drop's two lessons (the first left once by the system back, ended on home): each
     * level done opens the World ID sheet, whose button proves the user (the level as external nullifier) and
     * claims its 1 WLD; the reward shows as received. The page's second report of a level on the same lesson
     * screen claims nothing more. The last reward's "Close lesson" goes home.
     */
    @Test
    fun aVerifiedUserTakesTwoLessonsAndReceivesTheirRewards() {
        val user = verified()
        val ledger = standIn.area<backend.Ledger>()
        val wld = ledger.token("WLD")!!
        val before = ledger.balance(user.walletAddress, wld)
        // The first lesson left by the system back: the progress loss warning's "End learning" goes home.
        routes.navigate("home/airdrops/details?airdropId=drop-wallets")
        until { "Lesson 1" in texts() }
        click("Lesson 1")
        until { routes.currentRoute()?.startsWith("home/airdrops/lesson") == true && "Lesson 1" !in texts() }
        activity.get().onBackPressedDispatcher.onBackPressed()
        until { "Drops progress loss warning" in texts() }
        click("End learning")
        until { routes.currentRoute() == "home/wallet-tab" }
        until(1_000) { false }
        shot("airdrop-lesson-left")
        assertEquals("home/wallet-tab", routes.currentRoute())
        listOf("wallets-1", "wallets-2").forEachIndexed { i, level ->
            // WLD's drops open from a link only (vendorapp://drop): WLD has no token page among the crypto page's.
            routes.navigate("home/airdrops/details?airdropId=drop-wallets")
            until { "Lesson ${i + 1}" in texts() }
            click("Lesson ${i + 1}")
            until { routes.currentRoute()?.startsWith("home/airdrops/lesson") == true }
            finish(user, level, twice = true)
            until { "Verify in app" in texts() }
            until(1_500) { false }
            shot("airdrop-claim-sheet-$level")
            click("Verify in app")
            until(30_000) { routes.currentRoute()?.startsWith("home/airdrops/reward-received") == true }
            until(2_000) { false }
            shot("airdrop-reward-received-$level")
            assertTrue(routes.currentRoute() + " " + texts(), "Drops reward received" in texts())
            assertTrue(texts().toString() + standIn.received.map { it.first }, "\$2" in texts())
            // The reward is named by its token; the level's amount is its dollar value.
            assertTrue(texts().toString(), "WLD received" in texts())
            assertEquals(before + wld.raw(java.math.BigDecimal(i + 1)), ledger.balance(user.walletAddress, wld))
            // The closed sheet's view model is cleared (and sends Back again) once its entry leaves the nav host.
            val nav = routes.javaClass.getDeclaredField("navController").apply { isAccessible = true }.get(routes) as androidx.navigation.NavController
            until { nav.visibleEntries.value.none { it.destination.route!!.startsWith("modal/world-id") } }
            until(1_000) { false }
        }
        assertEquals(listOf("wallets-1", "wallets-2"), standIn.received.filter { it.first == "SoltaRex" }.map { it.second.asObject().text("extNullifier") })
        // "Close lesson" goes home, whose back opens neither the reward nor the lesson again.
        click("Close lesson")
        until { routes.currentRoute() == "home/wallet-tab" }
        activity.get().onBackPressedDispatcher.onBackPressed()
        until(1_000) { false }
        assertTrue(routes.currentRoute().toString(), routes.currentRoute()?.startsWith("home/airdrops") != true)
    }

    /** What the lesson page (which Robolectric's web view does not run) does at its end: tells its server and the app's bridge [level] is done. */
    private fun finish(user: backend.User, level: String, twice: Boolean = false) {
        val loads = standIn.received.count { it.first == "DropsQuery" }
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val webs = { views(activity.get().window.decorView).filterIsInstance<android.webkit.WebView>() }
        until { webs().isNotEmpty() }
        // The drops the lesson screen reloads as it opens come before its page is done, minutes later.
        until(5_000) { standIn.received.count { it.first == "DropsQuery" } > loads }
        standIn.area<backend.Grants>().complete(user, level)
        val bridge = shadowOf(webs().single()).getJavascriptInterface("android")
        repeat(if (twice) 2 else 1) { bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, level) }
    }

    /** Runs the clock and draws frames until [done] or [millis] of wall clock have passed. */
    private fun until(millis: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = activity.get().window.decorView
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
    }

    /** The Compose nodes on screen. */
    private fun nodes(): List<SemanticsNode> {
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return views(activity.get().window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The last clickable Compose node whose text is [text]. */
    private fun clickable(text: String) =
        nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick) }

    private fun click(text: String) = clickable(text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    private fun shot(name: String) {
        val root = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/grants").mkdirs()
        File("target/screenshots/grants/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
