package com.lanbetor.app.backup

import accountrecovery.EnterOTPState
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.state2.AppState
import backend.Backup
import backend.BackendStandIn
import backend.Ledger
import backend.Session
import backend.User
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.annotation.GraphicsMode
import java.math.BigInteger

/**
 * The cloud backup, from the start: a new user backs the account up from the account backup page
 * (Google account connected, a password chosen twice); a new install on the same Google account
 * restores it (wrong password, then the right one) to the same wallet, whose backup page then
 * deletes it; another account's restore says it holds no backups.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CloudBackupJobsTest {
    private lateinit var app: AppDriver
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val drive get() = standIn.area<Backup>()

    /** Each test's app ends with it (a fourth one left running beside three drew nothing). */
    @After fun close() = app.close()

    @Test
    fun a_backUpFromTheAccountBackupPage() {
        val (driver, user) = AppDriver.startSignedUp(standIn).also { app = it.first }
        openBackupPage()
        driver.click("sign in with Google")
        driver.waitFor { driver.shows("backup.user@gmail.example") }
        driver.click("back up in drive")
        driver.awaitRoute("setup-password"); driver.advance(1000)
        // Passwords that differ: Next says so and writes nothing.
        type(0, "Correct-Horse-42!"); type(1, "Correct-Horse-43!")
        driver.advance(500); driver.click("Next")
        assertTrue(driver.waitFor { driver.shows("Passwords don't match") }); driver.advance(500); driver.screenshot("backup/1-passwords-differ")
        assertEquals("setup-password", driver.routes.currentRoute())
        assertTrue(drive.files.isEmpty())
        // The same password twice: the backup is written and the page shows it on.
        driver.submitBackupPassword("Correct-Horse-42!")
        driver.awaitRoute("home/settings/account-backup", 60)
        driver.advance(1000); driver.screenshot("backup/2-backed-up")
        val backup = drive.files.single { it.name.endsWith(".backup") }
        assertTrue(backup.name.contains(user.id) && backup.content.isNotEmpty())
        assertEquals(user, drive.sealed.values.single().first)
        backedUp = user; written = backup
    }

    /**
     * A new install (this test's app data is new) restores the backup of the first test from the
     * same Google account: a wrong password is refused, the right one signs in as the same wallet,
     * which lands home and turns its backup off.
     */
    @Test
    fun b_restoreTheBackupOnANewInstall() {
        val users = standIn.area<Session>().allUsers.size
        standIn.area<Ledger>().run { transfer(token("USDC")!!, backedUp.walletAddress, null, BigInteger.valueOf(7_000_000), "send") }
        connectForRestore()
        app.awaitRoute("onboarding/enter-cloud-backup-password"); app.advance(1000)
        type(0, "Correct-Horse-41!"); tap("Next")
        assertTrue(app.waitFor { app.shows("invalid password") }); app.screenshot("backup/6-wrong-password")
        type(0, "Correct-Horse-42!"); tap("Next")
        // Restoring: the spinner's arc turns over a track of another colour (not one solid ring).
        app.awaitRoute("onboarding/cloud-backup-restore", 60); app.advance(1000); app.screenshot("backup/7-restoring"); assertTrue(spinnerShowsItsTrack())
        app.awaitRoute("onboarding/cloud-backup-restore-success", 60); app.waitFor { app.shows("Account recovery success") }; app.advance(1000); app.screenshot("backup/7-restored")
        tap("Continue")
        // Home, with the backed-up wallet's balance ($18 of USDC, where a new wallet has $25).
        app.awaitRoute("home/wallet-tab", 60); assertTrue(app.waitFor { app.shows("$18.") }); app.advance(1000); app.screenshot("backup/8-home")
        val challenge = standIn.received.last { it.first == "RequestChallenge" }.second.jsonObject["eoaAddress"]!!.jsonPrimitive.content
        assertTrue(challenge.equals(backedUp.eoaAddress, true)) // signed in with the backed-up wallet, no new user
        assertEquals(users, standIn.area<Session>().allUsers.size)
        openBackupPage()
        // Turned off: the delete-backup confirmation, whose delete removes the backup.
        app.waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On } }
        app.click("back up in drive")
        app.waitFor { app.shows("Delete") }; app.screenshot("backup/9-delete-confirmation")
        // Cancel closes the sheet and keeps the backup; the switch asks again.
        tap("Cancel"); app.awaitRoute("home/settings/account-backup"); assertTrue(drive.files.isNotEmpty())
        app.click("back up in drive"); app.waitFor { app.shows("Delete") }
        tap("Delete")
        app.waitFor { drive.files.none { it.name.endsWith(".backup") } }; app.advance(1000); app.screenshot("backup/10-deleted")
        assertTrue(drive.files.toString(), drive.files.isEmpty())
    }

    /** A new install's restore reaches the cloud account; an account without backups says so. */
    @Test
    fun c_restoreFindsNoBackupsInAnotherAccount() {
        System.setProperty("lanbetor.google_account", "other.user@gmail.example")
        connectForRestore()
        app.awaitRoute("onboarding/no-backups"); app.advance(1000); app.screenshot("backup/5-no-backups")
        assertTrue(app.shows("Restore select backup no backup info") && app.shows("Continue"))
        System.clearProperty("lanbetor.google_account")
    }

    /**
     * A forgotten password: the backup of the first test (deleted on the second install, still on
     * this one's Drive) is unlocked with the code sent to its owner's phone (a wrong one refused);
     * the same wallet signs in and its backup is written again under a new password.
     */
    @Test
    fun d_forgottenPasswordRestoresWithTheCodeSent() {
        backedUp["phoneNumber"] = "+4915112345642"; drive.files += written
        connectForRestore()
        app.awaitRoute("onboarding/enter-cloud-backup-password"); app.advance(1000)
        tap("Forgot password")
        app.awaitRoute("onboarding/enter-otp"); assertTrue(app.waitFor { app.shows("Enter the code sent to 42") }); app.advance(1000)
        val code = drive.codes.values.single()
        enterCode((code.toInt() xor 1).toString())
        assertTrue(app.waitFor { app.shows("Cloud backup error recovery OTP wrong") }); app.advance(500); app.screenshot("backup/11-wrong-code")
        enterCode(code)
        app.awaitRoute("setup-password", 60); app.advance(1000); app.screenshot("backup/12-new-password")
        type(0, "Battery-Staple-7!")
        app.submitBackupPassword("Battery-Staple-7!")
        // Signed in as the backed-up wallet, its backup written anew (a second sealed key).
        assertTrue(app.waitFor(60) { drive.sealed.size == 2 && drive.files.any { it.name.endsWith(".backup") && backedUp.id in it.name } }); app.advance(1000); app.screenshot("backup/13-backed-up-anew")
        val challenge = standIn.received.last { it.first == "RequestChallenge" }.second.jsonObject["eoaAddress"]!!.jsonPrimitive.content
        assertTrue(challenge.equals(backedUp.eoaAddress, true))
        // Then the restore's success, and home with the backed-up wallet's balance.
        app.awaitRoute("onboarding/cloud-backup-restore-success", 60); app.waitFor { app.shows("Account recovery success") }; app.advance(1000)
        tap("Continue")
        app.awaitRoute("home/wallet-tab", 60); assertTrue(app.waitFor { app.shows("$18.") }); app.advance(1000); app.screenshot("backup/14-home")
    }

    /**
     * The restoring screen's spinner (the lowest drawing at the screen's centre) shows pixels that are neither its arc's blue
     * nor that blue blended with the page: those keep the page's full blue channel.
     */
    private fun spinnerShowsItsTrack(): Boolean {
        val root = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val page = bitmap.getPixel(0, bitmap.height - 1); val cx = bitmap.width / 2; val r = (14 * root.resources.displayMetrics.density).toInt()
        val bottom = (bitmap.height - 1 downTo 0).first { y -> (cx - r..cx + r).any { bitmap.getPixel(it, y) != page } }
        return (bottom - 2 * r..bottom).any { y -> (cx - r..cx + r).any { x -> Color.blue(bitmap.getPixel(x, y)) < Color.blue(page) - 8 } }
    }

    private fun otp() = store.getState().appAccessState.enterOTPState

    private fun enterCode(code: String) {
        // Six settled digits turn the button on (the store's Loading), once the screen has redrawn it.
        type(0, code); app.waitFor { otp().screenStatus == EnterOTPState.ScreenStatus.Loading }; app.advance(500); tap("Verify")
    }

    /** A fresh install's restore: the welcome screen's existing account, Google, the cloud account connected. */
    private fun connectForRestore() {
        app = AppDriver.start(standIn)
        app.awaitRoute("onboarding/welcome"); app.waitFor { app.shows("I agree to") }
        app.click("I agree to"); tap("Sign into existing account")
        app.awaitRoute("onboarding/account-type-picker"); app.waitFor { app.shows("Use Google") }
        tap("Use Google")
        app.awaitRoute("onboarding/connect-cloud-account")
        tap("Restore connect Google account")
    }

    /** Home's settings button, the account row, then its backup row: the account backup page. */
    private fun openBackupPage() {
        val icon = { nodes().firstOrNull { "Settings icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        app.waitFor { icon() != null }; generateSequence(icon()) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitRoute("home/settings"); app.waitFor { app.shows("main account") }
        app.click("main account"); app.awaitRoute("home/settings/account"); app.advance(1000)
        app.click("Settings wallet item backup"); app.awaitRoute("home/settings/account-backup")
    }

    private fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun find(v: android.view.View) { if (v is ViewRootForTest) roots += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(app.activity.window.decorView)
        return roots.flatMap { r -> generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }

    /** Types [text] into the [index]th text field of the screen. */
    private fun type(index: Int, text: String) =
        nodes().filter { it.config.contains(SemanticsActions.SetText) }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** Clicks the button that shows [text] (where a title shows the same text above it). */
    private fun tap(text: String) {
        nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
            .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(300)
    }

    companion object {
        private lateinit var standIn: BackendStandIn
        private lateinit var backedUp: User
        private lateinit var written: Backup.DriveFile
        @BeforeClass @JvmStatic fun begin() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun end() = AppDriver.stop(standIn)
    }
}
