package com.lanbetor.app.backup

import app.backup.flow.NavigationAction
import app.cloudbackup.password.CloudBackupAction
import app.settings2.SettingsEvent
import app.state2.AppState
import backend.Backup
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.annotation.GraphicsMode

@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CloudBackupJobsTest {
    private lateinit var activity: android.app.Activity
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    @Test
    fun explore() {
        val (app, user) = AppDriver.startSignedUp(standIn)
        activity = app.activity
        val trail = mutableListOf<String?>()
        fun watch(s: Int) { app.waitFor(s) { trail.lastOrNull() != app.routes.currentRoute() && trail.add(app.routes.currentRoute()); false } }
        store.dispatch(NavigationAction.GoToBackup)
        watch(5); app.screenshot("backup/x1-page"); println("TRAIL1 $trail")
        app.click("sign in with Google")
        watch(5); app.screenshot("backup/x2-connected"); println("TRAIL2 $trail")
        app.click("back up in drive")
        watch(5); app.screenshot("backup/x3-toggled"); println("TRAIL3 $trail state=${store.getState().cloudBackupState}")
        type(0, "Correct-Horse-42!"); type(1, "Correct-Horse-43!")
        watch(3); app.screenshot("backup/x4-mismatch"); println("TRAIL4 ${store.getState().cloudBackupState.status}")
        type(1, "Correct-Horse-42!")
        watch(2); app.screenshot("backup/x4b-match"); println("TRAIL4b ${store.getState().cloudBackupState.status}")
        app.click("Next")
        watch(10); app.screenshot("backup/x5-done"); println("TRAIL5 $trail ${store.getState().cloudBackupState.status}")
        println("FILES ${standIn.area<Backup>().files.map { it.name }} SEALED ${standIn.area<Backup>().sealed.keys}")
        println("RECEIVED ${standIn.received.map { it.first }}")
        println("UNANSWERED ${standIn.unanswered}")
        app.close()
    }

    /** Types [text] into the [index]th text field of the screen. */
    private fun type(index: Int, text: String) {
        val roots = mutableListOf<androidx.compose.ui.platform.ViewRootForTest>()
        fun find(v: android.view.View) { if (v is androidx.compose.ui.platform.ViewRootForTest) roots += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(activity.window.decorView)
        val fields = roots.flatMap { r -> generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
            .filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
        fields[index].config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun begin() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun end() = AppDriver.stop(standIn)
    }
}
