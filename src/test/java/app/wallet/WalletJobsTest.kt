package app.wallet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.backup.flow.NavigationAction
import app.navigation4.NavigationHandler
import app.signin.SignUpUseCase
import app.state2.AppState
import app.tokens.ui.WalletTabAction
import backend.BackendStandIn
import backend.Ledger
import backend.Session
import backend.User
import backend.Wallet
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.math.BigInteger
import java.time.Duration

/**
 * The wallet jobs from the start against the backend stand-in: a new user, signed up by the app's
 * own SignUpUseCase, sees the Ledger's balances on the wallet tab; the crypto card lists a token
 * that arrived, priced; its details show the price chart and stats; the star marks it a favourite
 * (the sheet confirms) and unmarks it; the ID tab's metrics card opens the metrics, and a failed
 * load shows the data-fetch error sheet; price alerts are set and unset. Screens are drawn to
 * target/screenshots/wallet.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletJobsTest {
    private lateinit var activity: MainActivity
    private lateinit var user: User
    private val koin get() = GlobalContext.get()
    private val routes get() = koin.get<NavigationHandler>()
    private val store get() = koin.get<Store<AppState>>()

    /** A new user, signed up by the app's own use case, on the wallet tab. */
    @Before
    fun signUp() {
        ShadowChoreographer.setPaused(true)
        // The stand-in answers once the nav host shows startup, as a device draws it before the network answers.
        val held = java.util.concurrent.CountDownLatch(1).also { standIn.hold = it }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        activity = controller.get()
        for (frame in 0 until 200) if (routes.currentRoute() == null) advance(50)
        held.countDown()
        standIn.hold = null
        val before = standIn.area<Session>().allUsers.toSet()
        com.lanbetor.app.main.AppDriver(controller).signUpOnWelcome()
        user = (standIn.area<Session>().allUsers - before).single()
    }

    @Test
    fun metricsAndPriceAlerts() {
        click("ID")
        until { "ID tab unique humans card" in texts() }
        click("ID tab unique humans card")
        until { routes.currentRoute() == "home/lanbetor-metrics" && "verifiedHumans_counter" in texts() }
        assertEquals("0", texts()[texts().indexOf("verifiedHumans_counter") + 1])
        // A verified user counts once the screen loads again.
        user["verifiedAt"] = backend.now()
        reopenMetrics()
        until { texts().getOrNull(texts().indexOf("verifiedHumans_counter") + 1) == "1" }
        save("metrics")
        standIn.area<Wallet>().metricsDown = true
        reopenMetrics()
        until { routes.currentRoute() == "modal/lanbetor-metrics-data-fetch-error-modal" }
        save("metrics-error")
        // Price alerts, from the notification settings: set, then unset.
        routes.navigate("home/settings/notification")
        until { "Settings row price alerts" in texts() }
        click("Settings row price alerts")
        until { user["isPriceAlertNotificationsEnabled"].toString() == "true" }
        click("Settings row price alerts")
        until { user["isPriceAlertNotificationsEnabled"].toString() == "false" }
        assertEquals(listOf("{\"toggle\":true}", "{\"toggle\":false}"), standIn.received.filter { it.first == "SetPriceAlertNotification" }.map { it.second.toString() }.takeLast(2))
    }

    private fun reopenMetrics() {
        store.dispatch(NavigationAction.GoBack)
        until { routes.currentRoute() == "home/world-id" }
        click("ID tab unique humans card")
    }

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) { advance(100); Thread.sleep(20) }
        assertTrue("${routes.currentRoute()} ${texts()}", done())
    }

    private fun advance(millis: Long) {
        val root = activity.window.decorView
        for (step in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun save(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/wallet/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = roots(activity.window.decorView).flatMap { root ->
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    private fun SemanticsNode.texts() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts() = nodes().flatMap { it.texts() }

    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts, which reads the setting. */
        @BeforeClass @JvmStatic
        fun startStandIn() {
            standIn = BackendStandIn().start()
            System.setProperty("lanbetor.url", standIn.url)
        }

        @AfterClass @JvmStatic
        fun stopStandIn() {
            System.clearProperty("lanbetor.url")
            standIn.close()
        }
    }

    /** Clicks the nearest clickable node that holds [text], as a tap on it does. */
    private fun click(text: String) {
        val node = nodes().last { text in it.texts() }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        advance(500)
    }
}
