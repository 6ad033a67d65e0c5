package com.lanbetor.app.migration

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.state2.AppState
import app.store.Store
import backend.BackendStandIn
import backend.Ledger
import backend.Migration
import backend.User
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.LocalWalletMetadata
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.web3j.crypto.Credentials
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Optimism migration blocker, the web migration from the settings and its success link, from a signed-in start against the stand-in. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class MigrationJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private val migration get() = standIn.area<Migration>()

    /** A user signed up on the welcome screen, whose migrations the stand-in then holds ([setup]), starts the app again. */
    private fun restartedWith(setup: (User) -> Unit): Pair<AppDriver, User> {
        val (app, user) = AppDriver.startSignedUp(standIn)
        setup(user)
        app.controller.pause().stop().destroy()
        return AppDriver.start(standIn) to user
    }

    private fun usdc(user: User) = standIn.area<Ledger>().let { it.token("USDC")!!.amount(it.balance(user.walletAddress, it.token("USDC")!!)) }

    /** Funds mined on Polygon and not yet bridged: the blocker; its start runs the bridge, the funds arrive, continue goes home. */
    @Test
    fun fundsToMigrateAreBridgedFromTheBlocker() {
        val (app, user) = restartedWith { migration.pending(it, "USDC", "40") }
        app.awaitRoute("optimism-migration-blocker")
        app.advance(1500)
        app.screenshot("migration/blocker")
        // The pager's pages one by one (each scroll settles first), then its last page's start.
        repeat(6) { if (!app.shows("Optimism migration start")) { app.click("Continue"); app.waitFor(3) { app.advance(); false } } }
        app.click("Optimism migration start")
        assertTrue(app.waitFor(60) { app.advance(); app.shows("Optimism migration success") })
        app.advance(1500)
        app.screenshot("migration/success")
        assertTrue(standIn.received.any { it.first == "MigrationTransactionStatusQuery" })
        assertEquals(0, usdc(user).compareTo(java.math.BigDecimal("65")))
        app.click("Go to wallet")
        app.awaitRoute("home/wallet-tab")
        app.close()
    }

    /** A migration the bridge fails once the blocker shows: its start ends on the failure, not on the success. */
    @Test
    fun aFailedBridgeShowsTheFailure() {
        var id = ""
        val (app, _) = restartedWith { id = migration.pending(it, "USDC", "40") }
        app.awaitRoute("optimism-migration-blocker")
        app.advance(1500)
        repeat(6) { if (!app.shows("Optimism migration start")) { app.click("Continue"); app.waitFor(3) { app.advance(); false } } }
        migration.transactions.first { it.id == id }.status = "failed"
        app.click("Optimism migration start")
        assertTrue(app.waitFor(60) { app.advance(); app.shows("Optimism migration failed") })
        app.close()
    }

    /** A failed migration (left out by the backend) and a bridged one (skipped by the app) block nothing. */
    @Test
    fun failedOrBridgedMigrationsDoNotBlock() {
        val asked = standIn.received.count { it.first == "EoaWalletTokensQuery" }
        val (app, _) = restartedWith { user ->
            migration.pending(user, "USDC", "5", "failed")
            val bridged = migration.pending(user, "WLD", "3")
            migration.transactions.first { it.id == bridged }.bridged = true
        }
        app.awaitRoute("home/wallet-tab")
        assertTrue(app.waitFor { standIn.received.count { it.first == "EoaWalletTokensQuery" } > asked })
        app.advance(2000)
        assertEquals("home/wallet-tab", app.routes.currentRoute())
        app.close()
    }

    /** Six accounts kept in the old form (a preference per user, holding its key): the start moves all six keys into the wallet list. */
    @Test
    fun legacyWalletsAreAllMovedIntoTheWalletList() {
        GlobalContext.get().get<android.content.SharedPreferences>().edit().apply { (1..6).forEach { putString("wld_pvt_key_user-$it", "key-$it") } }.commit()
        val app = AppDriver.start(standIn)
        app.awaitRoute("onboarding/welcome")
        val wallets = kotlinx.coroutines.runBlocking { GlobalContext.get().get<store.WalletStore>().getWallets() }.getOrNull()
        assertEquals((1..6).map { "key-$it" }.toSet(), wallets?.map { it.privateKey }?.toSet())
        app.close()
    }

    /** An old wallet (of no version) moves to a new key: the new key's address is what is registered, the old key proves the account. */
    @Test
    fun anOldWalletRegistersTheNewKeysAddressWithTheOldKey() {
        val app = AppDriver.start(standIn)
        app.awaitRoute("onboarding/welcome")
        val old = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
        kotlinx.coroutines.runBlocking {
            GlobalContext.get().get<store.WalletStore>().saveWallet(LocalWallet(old, LocalWalletMetadata(userID = "user-old")))
            GlobalContext.get().get<accounts.WalletMigrator>().migrate()
        }
        val sent = standIn.received.last { it.first == "MigrateAuthFromHubble" }.second.jsonObject
        assertEquals(old, sent["oldPrivateKey"]?.jsonPrimitive?.content)
        val address = sent["newEoaAddress"]?.jsonPrimitive?.content.orEmpty()
        assertTrue(address, address.matches(Regex("0x[0-9a-fA-F]{40}")) && !address.equals(Credentials.create(old).address, ignoreCase = true))
        app.close()
    }

    /** The web migration's success link: the coupon the me query reports is shown; continue goes home. */
    @Test
    fun webMigrationSuccessLinkShowsTheCouponThenHome() {
        val before = standIn.received.size
        val (app, user) = AppDriver.startSignedUp(standIn)
        // The sign-up's setup reads Me, which the app keeps for five minutes: once the setup is done (its last Me read follows the wallet's
        // deployment; a read still running would keep the old answer), the web account moves and that time passes.
        assertTrue(app.waitFor { standIn.received.drop(before).map { it.first }.let { it.containsAll(listOf("UpdateUserLocale", "PendingTransactionsQuery", "MarbleQuery")) && "Me" in it.dropWhile { name -> name != "DeployWallet" } } }); app.advance(2000)
        user["webAppMigrationBalanceUsd"] = "25.5"
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<app.identity.query.ClearMeQueryCache>().execute() }
        app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/migration/success"))).resume()
        app.awaitRoute("web-migration/web-migration-success")
        assertTrue(app.waitFor { app.advance(); app.shows("25.5 coupon") })
        app.screenshot("migration/web-success")
        app.click("Continue")
        app.awaitRoute("home/wallet-tab")
        app.close()
    }

    /**
     * The web account migration from the account settings' legacy account row: its page opens in the web view and the
     * status is polled; still pending, the page stays; once the web app has moved the account, its success screen shows.
     */
    @Test
    fun webMigrationFromSettingsIsFollowedToItsSuccess() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        // A user with a phone number (without one, the migration asks for it first: LorleLiaFlow).
        user["phoneNumber"] = "+4915112345678"
        // The home screen's settings button (an icon, named by its description).
        val settingsIcon = { app.nodes().firstOrNull { "Settings icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        assertTrue(app.waitFor { settingsIcon() != null })
        generateSequence(settingsIcon()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitRoute("home/settings")
        assertTrue(app.waitFor { app.shows("main account") })
        app.click("main account")
        assertTrue(app.waitFor { app.shows("Restore account type legacy") })
        app.click("Restore account type legacy")
        // The migration's page, for the user's wallet, in the web view; polled while the move is pending.
        assertTrue(app.waitFor { app.routes.currentRoute()?.startsWith("deeplink-web-view-screen") == true })
        val page = GlobalContext.get().get<Store<AppState>>().state.lorleLiaState.lorleLiaUrl
        assertTrue(page, page.equals("${standIn.url.trimEnd('/')}/web/account-migration?address=${user.walletAddress}", ignoreCase = true))
        val asked = standIn.received.count { it.first == "Me" }
        assertTrue(app.waitFor { standIn.received.count { it.first == "Me" } > asked + 1 })
        assertTrue(app.routes.currentRoute()!!.startsWith("deeplink-web-view-screen"))
        user["webAppMigrationStatus"] = "ACCOUNT_EXISTS"
        user["webAppMigrationBalanceUsd"] = "12.5"
        app.awaitRoute("web-migration/web-migration-success", 60)
        assertTrue(app.waitFor { app.advance(); app.shows("12.5 coupon") })
        app.screenshot("migration/web-from-settings")
        app.click("Continue")
        app.awaitRoute("home/wallet-tab")
        app.close()
    }
}
