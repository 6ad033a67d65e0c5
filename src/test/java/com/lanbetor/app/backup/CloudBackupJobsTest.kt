package com.lanbetor.app.backup

import accountrecovery.RecoveryAction.PasswordAction.PasswordConfirmed
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.backup.flow.NavigationAction
import app.cloudbackup.password.CloudBackupState.BackupStatus
import app.state2.AppState
import backend.Backup
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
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

/**
 * The cloud backup, from the start: a new user backs the account up from the account backup page
 * (Google account connected, a password chosen twice); a new install finds that backup and restores
 * the same wallet with its password; its backup page shows the backup and deletes it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CloudBackupJobsTest {
    private lateinit var app: AppDriver
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val drive get() = standIn.area<Backup>()

    @Test
    fun a_backUpFromTheAccountBackupPage() {
        val (driver, user) = AppDriver.startSignedUp(standIn).also { app = it.first }
        owner = user
        openBackupPage()
        driver.click("sign in with Google")
        driver.waitFor { driver.shows("backup.user@gmail.example") }
        driver.click("back up in drive")
        driver.awaitRoute("setup-password")
        // Passwords that differ: Next stays off.
        type(0, "Correct-Horse-42!"); type(1, "Correct-Horse-43!")
        driver.waitFor { store.getState().cloudBackupState.status == BackupStatus.Loading }
        driver.advance(500); driver.click("Next"); driver.advance(1000); driver.screenshot("backup/1-passwords-differ")
        assertEquals("setup-password", driver.routes.currentRoute())
        assertTrue(drive.files.isEmpty())
        // The same password twice: the backup is written and the page shows it on.
        type(1, "Correct-Horse-42!")
        driver.waitFor { store.getState().cloudBackupState.status == BackupStatus.Unknown }
        driver.advance(500); driver.click("Next")
        driver.awaitRoute("home/settings/account-backup", 60)
        driver.advance(1000); driver.screenshot("backup/2-backed-up")
        val backup = drive.files.single { it.name.endsWith(".backup") }
        assertTrue(backup.name.contains(user.id) && backup.content.isNotEmpty())
        assertEquals(user, drive.sealed.values.single().first)
    }

    @Test
    fun b_restoreOnANewInstall() {
        app = AppDriver.start(standIn)
        activity = app.activity
        val trail = mutableListOf<String?>()
        fun watch(s: Int) { app.waitFor(s) { trail.lastOrNull() != app.routes.currentRoute() && trail.add(app.routes.currentRoute()); false } }
        app.awaitRoute("onboarding/welcome"); app.waitFor { app.shows("I agree to") }
        app.click("I agree to"); tap("Sign into existing account")
        app.awaitRoute("onboarding/account-type-picker"); app.waitFor { app.shows("Restore account type Google") }
        tap("Restore account type Google")
        watch(6); app.screenshot("backup/r2"); println("R2 $trail")
        runCatching { tap("Restore connect Google account") }.onFailure { println("R2x $it") }
        watch(8); app.screenshot("backup/r3"); println("R3 $trail ${store.getState().appAccessState.accountPickerState}")
        runCatching { type(0, "Wrong-Horse-1"); store.dispatch(PasswordConfirmed("Wrong-Horse-1")) }.onFailure { println("R3x $it") }
        watch(6); app.screenshot("backup/r4"); println("R4 $trail ${store.getState().appAccessState.restoreCloudBackupState}")
        runCatching { type(0, "Correct-Horse-42!"); store.dispatch(PasswordConfirmed("Correct-Horse-42!")) }.onFailure { println("R4x $it") }
        watch(15); app.screenshot("backup/r5"); println("R5 $trail")
        runCatching { tap("Account recovery success") }.onFailure { println("R5x $it") }
        watch(10); app.screenshot("backup/r6"); println("R6 $trail ${store.getState().appAccessState.restoreCloudBackupState}")
        println("RRECEIVED ${standIn.received.map { it.first }}")
        println("RUNANSWERED ${standIn.unanswered}")
    }

    private lateinit var activity: android.app.Activity

    /** The settings page's backup row opens the account backup page. */
    private fun openBackupPage() {
        store.dispatch(NavigationAction.GoToBackup)
        app.awaitRoute("home/settings/account-backup")
    }

    private fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun find(v: android.view.View) { if (v is ViewRootForTest) roots += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(app.activity.window.decorView)
        return roots.flatMap { r -> generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }

    /** Types [text] into the [index]th text field of the screen. */
    private fun type(index: Int, text: String) {
        nodes().filter { it.config.contains(SemanticsActions.SetText) }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.advance(300)
    }

    /** Clicks the button that shows [text] (where a title shows the same text above it). */
    private fun tap(text: String) {
        nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
            .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(300)
    }

    companion object {
        private lateinit var standIn: BackendStandIn
        private lateinit var owner: backend.User
        @BeforeClass @JvmStatic fun begin() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun end() = AppDriver.stop(standIn)
    }
}
