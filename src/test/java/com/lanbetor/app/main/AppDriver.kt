package com.lanbetor.app.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cloudbackup.password.CloudBackupState.BackupStatus
import app.navigation4.NavigationHandler
import app.state2.AppState
import app.store.Store
import backend.BackendStandIn
import backend.User
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * Drives the app as a user does, for the tests that start it under [AppStartRunner] against a
 * [BackendStandIn] (`lanbetor.url` set before the start): frames drawn as the clock advances,
 * clicks on the Compose nodes that show a text, the current route, screenshots.
 */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val routes: NavigationHandler get() = GlobalContext.get().get()

    /** Advances the clock by [millis] (and the wall clock, for the network threads), drawing a frame every 50 ms. */
    fun advance(millis: Long = 500) {
        val root = activity.window.decorView
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0 && root.height > 0) root.draw(Canvas(frame(root)))
            Thread.sleep(10)
        }
    }

    private var frame: Bitmap? = null

    /** One bitmap to draw the frames into (a new one each frame fills the native heap, which no GC of the small Java heap frees). */
    private fun frame(root: View) = frame?.takeIf { it.width == root.width && it.height == root.height }
        ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame?.recycle(); frame = it }

    /**
     * The backup's set-a-password page, its first field typed: [repeat] into the second, then Next until the page is left.
     * Each change of the pair is checked in its own coroutine, so a late check of an earlier pair can leave Next off (a user
     * types the repeat again); the button acts on the status it was drawn with (a user taps again).
     */
    fun submitBackupPassword(repeat: String) {
        val status = { GlobalContext.get().get<Store<AppState>>().state.cloudBackupState.status }
        val field = { i: Int, text: String -> nodes().filter { it.config.contains(SemanticsActions.SetText) }[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        field(1, repeat)
        repeat(8) { if (routes.currentRoute() == "setup-password") when (status()) {
            // A Next that does not act (the page's pair not yet the one typed): the user types both again (every caller's pair is [repeat] twice).
            BackupStatus.Unknown -> { advance(500); click("Next"); if (!waitFor(10) { routes.currentRoute() != "setup-password" } && status() == BackupStatus.Unknown) for (i in 0..1) { field(i, ""); field(i, repeat) } }
            // The page shows the failure; the user types the repeat again, which clears it.
            is BackupStatus.Failed -> { field(1, ""); field(1, repeat); waitFor(10) { status() == BackupStatus.Unknown } }
            else -> waitFor(10) { routes.currentRoute() != "setup-password" }
        } }
    }

    /**
     * A new user's backup gate (before a deposit, a buy, ...): the password page's Next finds no Google account and opens the
     * account backup page, whose sign-in connects one; back on the password page, [password] twice writes the backup.
     */
    fun passBackupGate(password: String) {
        repeat(2) {
            awaitRoute("setup-password"); advance(1000)
            nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
            submitBackupPassword(password)
            if (it == 0) { awaitRoute("home/settings/account-backup"); click("sign in with Google"); waitFor { shows("backup.user@gmail.example") }; activity.onBackPressedDispatcher.onBackPressed() }
        }
    }

    /** Advances until [done] holds, for at most [seconds] of wall clock; false if it never did. */
    fun waitFor(seconds: Int = 30, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            advance(200)
        }
        return true
    }

    /** Waits for [route] to be the current route; fails naming the route it stayed on. */
    fun awaitRoute(route: String, seconds: Int = 30) {
        waitFor(seconds) { routes.currentRoute() == route }
        assertEquals(route, routes.currentRoute())
    }

    /** Clicks the nearest clickable node around the first node whose text contains [text]. */
    fun click(text: String) {
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }
            ?: throw AssertionError("no node shows \"$text\" on ${routes.currentRoute()}")
        val target = generateSequence(node) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
            ?: throw AssertionError("nothing around \"$text\" is clickable")
        tap(target)
    }

    /** Whether a node on the screen shows [text]. */
    fun shows(text: String): Boolean =
        nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }

    /** Once it shows, taps the clickable around the icon described [description] (home's "Settings icon", the tab bar's "ID"). */
    fun tapIcon(description: String) {
        val icon = { nodes().firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        if (!waitFor { icon() != null }) throw AssertionError("no icon \"$description\" on ${routes.currentRoute()}")
        tap(generateSequence(icon()) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) })
    }

    /** Home's settings button, then the settings page's row showing [row], if given. */
    fun openSettings(row: String? = null) {
        tapIcon("Settings icon"); awaitRoute("home/settings")
        if (row != null) { waitFor { shows(row) }; click(row) }
    }

    /** On a fresh install's welcome screen: the terms accepted, "Create new account", the phone step skipped, home reached. */
    fun signUpOnWelcome() {
        awaitRoute("onboarding/welcome", 60)
        waitFor { shows("I agree to") }
        click("I agree to")
        click("Create new account")
        skipPhoneNumber()
        awaitRoute("home/wallet-tab", 60)
    }

    /** Sign-up's optional phone step (update-profile): skipped, as a user without a number does. */
    fun skipPhoneNumber() {
        awaitRoute("update-profile", 60)
        advance(1500)
        click("Skip")
        waitFor { shows("No phone number") }
        click("No phone number")
        // A tap while the sheet is still coming up is lost: a user taps again.
        repeat(2) { if (!waitFor(30) { routes.currentRoute() != "modal/skip-phone_number-edit" } && shows("No phone number")) click("No phone number") }
    }

    /** Draws the window to target/screenshots/[name].png. */
    fun screenshot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun close() {
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun nodes(merged: Boolean = false): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun find(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(activity.window.decorView)
        return roots.flatMap { root -> generateSequence(listOf(root.semanticsOwner.run { if (merged) rootSemanticsNode else unmergedRootSemanticsNode })) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }

    /** Once it shows, taps the clickable whose merged texts hold [text] (a row whose clickable holds its texts, as a drop's lessons). */
    fun press(text: String) {
        val clickable = { nodes(merged = true).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config } }
        if (!waitFor { clickable() != null }) throw AssertionError("nothing clickable shows \"$text\" on ${routes.currentRoute()}")
        tap(clickable()!!)
    }

    /** A finger's tap on [node]: its click acts unless the node is disabled (a disabled button's tap does nothing). */
    private fun tap(node: SemanticsNode) {
        if (SemanticsProperties.Disabled !in node.config) node.config[SemanticsActions.OnClick].action!!.invoke()
        advance(300)
    }

    companion object {
        /**
         * Starts a stand-in on [data] and points `lanbetor.url` at it; call it in a @BeforeClass, as
         * the app (made before each test's @Before) reads the setting when it starts.
         */
        fun standIn(data: kotlinx.serialization.json.JsonObject? = null): BackendStandIn =
            (if (data == null) BackendStandIn() else BackendStandIn(data)).start().also { System.setProperty("lanbetor.url", it.url) }

        /** Stops [standIn] and clears the setting (@AfterClass). */
        fun stop(standIn: BackendStandIn) { System.clearProperty("lanbetor.url"); standIn.close() }

        /**
         * Starts MainActivity against [standIn], which answers once the first frame has laid out
         * the nav host, as a device draws it before the network answers.
         */
        fun start(standIn: BackendStandIn): AppDriver {
            ShadowChoreographer.setPaused(true)
            // The device is online: Robolectric's network lacks the internet capability, by which Coil's
            // image loader (made on first use) takes itself offline and never fetches an image.
            val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val held = CountDownLatch(1).also { standIn.hold = it }
            val app = AppDriver(Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible())
            try { app.waitFor(20) { app.routes.currentRoute() != null } } finally { held.countDown(); standIn.hold = null }
            return app
        }

        /**
         * A fresh install signs up through the welcome screen: the terms accepted, "Create new
         * account" clicked, and the home screen reached. Gives the running app and the stand-in's
         * new user.
         */
        fun startSignedUp(standIn: BackendStandIn): Pair<AppDriver, User> {
            val before = standIn.area<backend.Session>().allUsers.toSet()
            val app = start(standIn).also { it.signUpOnWelcome() }
            return app to (standIn.area<backend.Session>().allUsers - before).single()
        }
    }
}
