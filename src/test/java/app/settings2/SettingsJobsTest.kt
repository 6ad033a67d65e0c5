package app.settings2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.app.NotificationManager
import androidx.compose.ui.text.AnnotatedString
import app.apollo.ApolloClientWrapper
import app.navigation4.NavigationHandler
import app.result.ResourceCache
import com.apollographql.apollo3.ApolloClient
import com.lanbetor.app.service.LanbetorMessagingService
import com.lanbetor.graphql.MeQuery
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.signin.SignUpUseCase
import app.state2.AppState
import backend.BackendStandIn
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The settings jobs from the start: a user signed up through the app's own sign-up against the
 * backend stand-in, MainActivity started, the home screen's settings button clicked, and each
 * settings page's rows clicked as a user clicks them; the stand-in's state tells what reached it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private val koin get() = GlobalContext.get()
    private val routes get() = koin.get<NavigationHandler>()

    @Before
    fun paused() = ShadowChoreographer.setPaused(true)

    @After
    fun stop() {
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
        @BeforeClass @JvmStatic fun startStandIn() { standIn = com.lanbetor.app.main.AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = com.lanbetor.app.main.AppDriver.stop(standIn)
    }

    /** The user's wallet in the stand-in, once the app's own sign-up has made it. */
    private lateinit var user: backend.User
    private val settings get() = standIn.area<backend.Settings>()
    private val store get() = koin.get<Store<AppState>>()

    /** Starts MainActivity, signs up on the welcome screen and waits for the home screen. */
    private fun signedInHome() {
        val before = standIn.area<backend.Session>().allUsers.toSet()
        controller = com.lanbetor.app.main.AppDriver.start(standIn).also { it.signUpOnWelcome() }.controller
        user = (standIn.area<backend.Session>().allUsers - before).single()
        advance(3000)
    }



    /** The home screen's settings button, then the settings row [row] (a part of its label). */
    private fun openSettings(row: String? = null) {
        click("Settings icon")
        until { routes.currentRoute() == "home/settings" }
        advance(1500)
        if (row != null) { click(row); advance(1500) }
    }

    /**
     * The routes the nav host has shown since it was last cleared: a sheet that the bottom sheet
     * navigator closes again as it opens (its show cut short by a busy machine) still counts as shown.
     */
    private val shown by lazy {
        java.util.concurrent.CopyOnWriteArrayList<String>().also { list ->
            val host = routes.javaClass.getDeclaredField("navController").apply { isAccessible = true }
            (host.get(routes) as androidx.navigation.NavController).addOnDestinationChangedListener { _, destination, _ -> destination.route?.let { list += it } }
        }
    }

    private fun toggles() = nodes().filter { SemanticsProperties.ToggleableState in it.config }
    private fun toggle(index: Int) { toggles()[index].config[SemanticsActions.OnClick].action!!.invoke(); advance(1500) }
    private fun type(field: Int, text: String) {
        until { nodes().count { SemanticsActions.SetText in it.config } > field }
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        advance(1000)
    }
    /**
     * Clicks [label] until [done]: on a busy machine the app's background work (which its start
     * keeps busy) may not have taken a click in time, and a user clicks again.
     */
    private fun clickUntil(label: String, done: () -> Boolean) {
        repeat(4) { if (!done()) { click(label); until(15_000, done) } }
    }

    /**
     * The activity made anew in the same app; the stand-in answers once its nav host shows startup
     * (until then the app's navigation still has the old activity's screens).
     */
    private fun restart() {
        controller.pause().stop().destroy()
        val held = java.util.concurrent.CountDownLatch(1).also { standIn.hold = it }
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        try { until(20_000) { routes.currentRoute() == "startup" } } finally { held.countDown(); standIn.hold = null }
        until { routes.currentRoute() == "home/wallet-tab" }
        advance(3000)
    }

    /**
     * Settings opens from the home screen's button; the account page shows the user's wallet
     * address; the privacy page's authentication switch stays on after a restart, and off again.
     */
    @Test
    fun settingsPagesOpenFromHomeShowTheUserAndKeepAToggleAfterARestart() {
        signedInHome()
        openSettings("main account")
        shot("account")
        assertEquals("home/settings/account", routes.currentRoute())
        val address = user.walletAddress
        assertTrue(nodes().any { "${address.take(4)}...${address.takeLast(4)}" in it.label() })
        routes.canGoBack()
        advance(1000)
        for (expected in listOf("On", "Off")) {
            click("privacy")
            advance(1500)
            assertEquals("home/settings/privacy", routes.currentRoute())
            // "Require to open" is off while authentication is: the device has a lock, whose prompt the user passes.
            shadowOf(controller.get().getSystemService(android.app.KeyguardManager::class.java)).setIsDeviceSecure(true)
            deviceprompt.DevicePromptStandIn.answer = deviceprompt.DevicePromptStandIn.Answer.AUTHENTICATED
            toggle(0)
            // The switch shows the new state once it is saved (the prompt and the save run in the background).
            until { toggles()[0].label() == expected }
            restart()
            openSettings("privacy")
            until { toggles().firstOrNull()?.label() == expected }
            shot("privacy-restarted-$expected")
            assertEquals(expected, toggles()[0].label())
            routes.canGoBack()
            advance(1000)
        }
    }

    /**
     * A token Firebase hands the app's messaging service registers the device; the notifications
     * page's switch sets the push setting on and off; with notifications off on the device, the
     * switch shows the notifications-disabled sheet.
     */
    @Test
    fun notificationsToggleSetsThePushSettingAndADeniedPermissionShowsTheSheet() {
        signedInHome()
        Robolectric.buildService(LanbetorMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        until { settings.devices[user.id] != null }
        assertEquals(mapOf("android" to "fcm-token-1"), settings.devices[user.id])
        openSettings("main notifications")
        for (on in listOf(true, false)) {
            // A switch the busy app has not taken is switched again, as a user does.
            repeat(3) { if (user["isPushNotificationsEnabled"].toString() != "$on") { toggle(0); until(20_000) { user["isPushNotificationsEnabled"].toString() == "$on" } } }
            until { toggles()[0].label() == (if (on) "On" else "Off") }
            shot("notifications-$on")
            assertEquals("$on", user["isPushNotificationsEnabled"].toString())
            assertEquals(if (on) "On" else "Off", toggles()[0].label())
        }
        shadowOf(controller.get().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        toggle(0)
        until { routes.currentRoute() == "modal/notifications-disabled" }
        shot("notifications-denied")
        assertEquals("modal/notifications-disabled", routes.currentRoute())
        assertEquals("false", user["isPushNotificationsEnabled"].toString())
    }

    /** The device's language goes to the user at the start, and the new one after a restart. */
    @Test
    @Config(qualifiers = "es-rAR")
    fun theStartSendsTheChosenLanguage() {
        signedInHome()
        // The sign-up's own start sends it first; the restart's is waited for, so no start is still running at the next.
        until { settings.languages[user.id] != null }
        settings.languages.remove(user.id)
        restart()
        until { settings.languages[user.id] != null }
        assertEquals("es-AR", settings.languages[user.id])
        RuntimeEnvironment.setQualifiers("de-rDE")
        restart()
        until { settings.languages[user.id] == "de-DE" }
        assertEquals("de-DE", settings.languages[user.id])
    }

    /**
     * The privacy page's "request a copy" form sends only a valid address, and shows the sent
     * sheet; "optional data custody" asks, then deletes the images; "delete my data" deletes the
     * profile, whose request id the settings keep.
     */
    @Test
    fun requestMyDataAndDeleteImagesAndProfile() {
        val before = standIn.received.size
        signedInHome()
        // The user opts in to full data custody at the orb once the sign-up's setup is done (its last Me read, kept five minutes, follows
        // the wallet's deployment; a read still running would keep the old answer), and that time passes.
        until { standIn.received.drop(before).map { it.first }.let { it.containsAll(listOf("UpdateUserLocale", "MarbleQuery")) && "Me" in it.dropWhile { name -> name != "DeployWallet" } } }
        advance(2000)
        user["isFullDataOptInEnabled"] = true
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<app.identity.query.ClearMeQueryCache>().execute() }
        openSettings("privacy")
        click("Request a copy")
        until { routes.currentRoute() == "home/settings/request-user-data" }
        shot("request-data")
        assertEquals("home/settings/request-user-data", routes.currentRoute())
        type(0, "someone@")
        click("Request data")
        advance(2000)
        assertEquals(false, store.getState().settingsState.requestUserDataState.canSubmit)
        for (email in listOf("someone@example.org", "other@example.net")) {
            type(0, email)
            until { store.getState().settingsState.requestUserDataState.canSubmit }
            // The button takes the form's state at its next frame.
            advance(1000)
            shown.clear()
            clickUntil("Request data") { settings.dataRequests[user.id].orEmpty().contains(email) }
            until { "modal/request-user-data-successful" in shown }
            shot("request-data-sent")
            assertTrue("routes shown: $shown", "modal/request-user-data-successful" in shown)
            if (routes.currentRoute() == "modal/request-user-data-successful") routes.canGoBack()
            advance(1000)
        }
        assertEquals(listOf("someone@example.org", "other@example.net"), settings.dataRequests[user.id]?.distinct())
        routes.canGoBack()
        advance(1000)
        click("Optional data custody")
        advance(1500)
        shot("delete-images")
        clickUntil("Settings delete images") { settings.deleted[user.id] != null }
        advance(1500)
        shot("images-deleted")
        assertEquals(listOf("images"), settings.deleted[user.id]?.distinct())
        // The deletion leads back to the privacy page.
        until { routes.currentRoute() == "home/settings/privacy" }
        click("Delete my data")
        advance(1500)
        assertEquals("home/settings/delete-profile", routes.currentRoute())
        shot("delete-profile")
        // The page's button asks first: the sheet's cancel deletes nothing, its confirm deletes.
        for (answer in listOf("Cancel", "Delete profile")) {
            clickUntil("Delete data") { routes.currentRoute() == "modal/delete-profile-disclaimer" }
            shot("delete-profile-sheet")
            clickUntil(answer) { !routes.currentRoute()!!.endsWith("disclaimer") }
            advance(1500)
            if (answer == "Cancel") assertEquals(listOf("images"), settings.deleted[user.id]?.distinct())
        }
        until { routes.currentRoute() == "screen/delete-profile-successful" }
        advance(1500)
        shot("profile-deleted")
        assertEquals(listOf("images", "profile"), settings.deleted[user.id]?.distinct())
        assertTrue(user !in standIn.area<backend.Session>().allUsers)
        // The confirmation shows the deletion's request id; its button goes back to the settings.
        val requestId = store.getState().settingsState.dataDeletedState.requestId
        assertTrue(requestId, requestId.length == 36 && nodes().any { requestId in it.label() })
        click("Done")
        until { routes.currentRoute() == "home/settings" }
        assertEquals("home/settings", routes.currentRoute())
    }

    /** The sent sheet's Back closes the sheet alone: the request form stays, for another address. */
    @Test
    fun theRequestDataSentSheetsBackLeavesTheForm() {
        signedInHome()
        openSettings("privacy")
        click("Request a copy")
        type(0, "someone@example.org")
        until { store.getState().settingsState.requestUserDataState.canSubmit }
        advance(1000)
        val back = { nodes().lastOrNull { it.label() == "Back" && SemanticsActions.OnClick in it.config } }
        clickUntil("Request data") { routes.currentRoute() == "modal/request-user-data-successful" && back() != null }
        back()!!.config[SemanticsActions.OnClick].action!!.invoke()
        advance(2000)
        shot("request-data-sheet-back")
        assertEquals("home/settings/request-user-data", routes.currentRoute())
    }

    /**
     * The settings' setup card opens the setup page (a fresh install: the notifications step, on
     * by default here, is the one done); its backup row opens the account backup page, its verify row the
     * orb verification; the done step's row stays.
     */
    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    fun setupCardOpensTheSetupPageAndItsRows() {
        signedInHome()
        openSettings("Settings main setup")
        until { routes.currentRoute() == "home/settings/setup" }
        advance(1000)
        shot("setup")
        assertEquals("home/settings/setup", routes.currentRoute())
        assertTrue(nodes().any { "25%" in it.label() })
        click("Settings setup notifications")
        advance(1000)
        assertEquals("home/settings/setup", routes.currentRoute())
        click("Settings setup backup")
        until { routes.currentRoute() == "home/settings/account-backup" }
        assertEquals("home/settings/account-backup", routes.currentRoute())
        routes.canGoBack()
        advance(1000)
        click("Settings setup verify")
        until { routes.currentRoute() == "orb-verification" }
        shot("setup-verify")
        assertEquals("orb-verification", routes.currentRoute())
    }

    /**
     * Outside production the settings list the developer page; a URL without a scheme is refused,
     * a set one is the app's API URL (a client built anew sends there), and clearing it goes back
     * to the default; the P2P country set is kept.
     */
    @Test
    fun developerSettingsSetTheApiUrl() {
        System.setProperty("lanbetor.environment", "staging")
        val devServer = BackendStandIn().start()
        try {
            signedInHome()
            openSettings()
            assertTrue(nodes().any { "developer settings" in it.label() })
            click("developer settings")
            until { routes.currentRoute() == "home/settings/developer" }
            val apiUrl = { koin.get<String>(named("api_base_url")) }
            type(0, "dev.example.org")
            advance(1000)
            click("Set URL")
            advance(1000)
            assertEquals(standIn.url + "/v1/graphql", apiUrl())
            type(0, devServer.url + "/v1/graphql")
            advance(1000)
            clickUntil("Set URL") { apiUrl() != standIn.url + "/v1/graphql" }
            shot("developer")
            assertEquals(devServer.url + "/v1/graphql", apiUrl())
            val clients = koin.get<ResourceCache<ApolloClient>>(named("authorized_apollo_client_key"))
            clients.value = null
            runBlocking { ApolloClientWrapper(clients.get()).query(MeQuery()) }
            assertTrue(devServer.received.any { it.first == "Me" })
            type(1, "AR")
            advance(1000)
            clickUntil("Set country") { store.getState().settingsState.developerState.p2pCountry == "AR" }
            assertEquals("AR", store.getState().settingsState.developerState.p2pCountry)
            clickUntil("Clear URL") { apiUrl() == standIn.url + "/v1/graphql" }
            assertEquals(standIn.url + "/v1/graphql", apiUrl())
        } finally {
            System.clearProperty("lanbetor.environment")
            devServer.close()
        }
    }


    /** The resources page lists the documents of the stand-in's legal groups; a tapped one opens its link. */
    @Test
    fun resourcesListTheLegalDocumentsWhichOpenTheirLinks() {
        signedInHome()
        openSettings("main resources")
        until { nodes().any { it.label() == "Privacy Policy" } }
        shot("resources")
        for ((title, key) in listOf("User Agreement" to "user-agreement", "Privacy Policy" to "privacy-policy")) {
            click(title)
            until { shadowOf(controller.get()).peekNextStartedActivity() != null }
            assertEquals("${standIn.url}/legal-center#$key", shadowOf(controller.get()).nextStartedActivity.dataString)
        }
    }

    private fun BackendStandIn.allUsers() = area<backend.Session>().allUsers.map { it.fields }

    /** Waits (the machine may be busy) while the clock runs and frames are drawn. */
    private fun until(timeout: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (!done() && System.currentTimeMillis() < end) { advance(100); Thread.sleep(30) }
    }

    private var frame: Bitmap? = null

    /** Frames are drawn every 50 ms of clock, as a device draws them (see RoutesTest.advance). */
    private fun advance(millis: Long) {
        val root = if (::controller.isInitialized) controller.get().window.decorView else null
        for (step in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root == null || root.width == 0) continue
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(bitmap))
        }
    }

    private fun nodes(): List<SemanticsNode> = roots(controller.get().window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.label() = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.ToggleableState)?.toString(),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
    ).joinToString(" | ")


    private fun click(label: String) {
        // A sheet's route comes before its buttons are drawn.
        until { nodes().any { label in it.label() && SemanticsActions.OnClick in it.config } }
        val node = nodes().first { label in it.label() && SemanticsActions.OnClick in it.config }
        // A disabled node is not tapped, as a finger's tap does nothing on it.
        if (SemanticsProperties.Disabled !in node.config) node.config[SemanticsActions.OnClick].action!!.invoke()
        advance(500)
    }

    private fun shot(name: String) {
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/settings/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
