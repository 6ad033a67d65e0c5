package com.lanbetor.app.backup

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
 * (Google account connected, a password chosen twice), which the page then deletes; a new install's
 * restore reaches the cloud account and says when it holds no backups.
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
        openBackupPage()
        driver.click("sign in with Google")
        driver.waitFor { driver.shows("backup.user@gmail.example") }
        driver.click("back up in drive")
        driver.awaitRoute("setup-password"); driver.advance(1000)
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
        // Turned off: the delete-backup confirmation, whose delete removes the backup.
        driver.click("back up in drive")
        driver.waitFor { driver.shows("Delete") }; driver.screenshot("backup/3-delete-confirmation")
        tap("Delete")
        driver.waitFor { drive.files.none { it.name.endsWith(".backup") } }; driver.advance(1000); driver.screenshot("backup/4-deleted")
        assertTrue(drive.files.toString(), drive.files.isEmpty())
    }

    /** A new install's restore reaches the cloud account; an account without backups says so. */
    @Test
    fun b_restoreFindsNoBackupsInAnotherAccount() {
        System.setProperty("lanbetor.google_account", "other.user@gmail.example")
        app = AppDriver.start(standIn)
        app.awaitRoute("onboarding/welcome"); app.waitFor { app.shows("I agree to") }
        app.click("I agree to"); tap("Sign into existing account")
        app.awaitRoute("onboarding/account-type-picker"); app.waitFor { app.shows("Restore account type Google") }
        tap("Restore account type Google")
        app.awaitRoute("onboarding/connect-cloud-account")
        tap("Restore connect Google account")
        app.awaitRoute("onboarding/no-backups"); app.advance(1000); app.screenshot("backup/5-no-backups")
        assertTrue(app.shows("Restore select backup no backup"))
        System.clearProperty("lanbetor.google_account")
    }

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
        @BeforeClass @JvmStatic fun begin() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun end() = AppDriver.stop(standIn)
    }
}
