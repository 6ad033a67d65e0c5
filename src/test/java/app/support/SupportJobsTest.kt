package app.support

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.backup.flow.NavigationAction
import app.navigation4.ModalPath
import app.navigation4.NavigationHandler
import app.navigation4.Route
import app.state2.AppState
import app.store.LocalStateViewModel
import app.support.model.ShakeToReportUiState
import app.support.model.TicketListUiState
import app.support2.SupportEvent
import app.support2.SupportTicketEvent
import backend.BackendStandIn
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.DeviceWebView
import com.lanbetor.app.main.MainActivity
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.request.RequestActivity
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The support jobs in the started app, against the backend stand-in on localhost: support centre
 * and tickets (kept by the Zendesk stand-in), shake to report, the user survey and deep-link web
 * view, the help centre (the in-app review prompt, which a claimed reward asks for, is WalletJobsTest's).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceWebView::class])
class SupportJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
        @BeforeClass @JvmStatic fun startStandIn() { standIn = com.lanbetor.app.main.AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = com.lanbetor.app.main.AppDriver.stop(standIn)
    }

    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)).also { it.addSensor(accelerometer) }
    /** The stand-in answers once the nav host shows startup, as a device draws it before the network answers. */
    private val held = java.util.concurrent.CountDownLatch(1).also { standIn.hold = it }
    private val controller = run { ShadowChoreographer.setPaused(true); Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible() }
    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()
    private val routes = koin.get<NavigationHandler>()
    private val app = com.lanbetor.app.main.AppDriver(controller)

    @After
    fun close() {
        held.countDown()
        runCatching { controller.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Frames every 50 ms of clock, with wall time for the background threads, until [done]. */
    private fun until(millis: Long = 5000, done: () -> Boolean = { false }) {
        val root = controller.get().window.decorView
        for (step in 0 until millis / 50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Drawn once the screen's opening transition has ended. */
    private fun shot(name: String) {
        until(1500)
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/support").mkdirs()
        File("target/screenshots/support/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <S : Any> viewModel(route: String) = koin.get<LocalStateViewModel<*>>(named(route)) as LocalStateViewModel<S>

    /** The Zendesk stand-in's requests of the current identity. */
    private fun tickets(): List<Request> {
        var requests: List<Request> = emptyList()
        Support.INSTANCE.provider()!!.requestProvider().getAllRequests(object : ZendeskCallback<List<Request>>() {
            override fun onSuccess(result: List<Request>?) { requests = result.orEmpty() }
            override fun onError(error: ErrorResponse?) = throw AssertionError(error?.reason)
        })
        return requests
    }

    /** The Zendesk request screen the app started, created and shown. */
    private fun requestScreen(): RequestActivity {
        val intent: Intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(RequestActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(RequestActivity::class.java, intent).setup().get()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The start has landed on the home screen (its answers come from the stand-in's threads). */
    private fun started() {
        val end = System.currentTimeMillis() + 30_000
        while (routes.currentRoute() == null && System.currentTimeMillis() < end) until(100)
        held.countDown()
        app.signUpOnWelcome()
    }

    /** Settings' support row opens the support screen; a new ticket shows in the list and opens; a second is refused while one is open. */
    @Test
    fun supportCentreTicketsAreCreatedListedAndOpened() {
        started()
        app.openSettings("Settings main support")
        until { routes.currentRoute() == Route.SettingsSupport.instance.route }
        assertEquals(Route.SettingsSupport.instance.route, routes.currentRoute())
        val support = viewModel<TicketListUiState>(Route.SettingsSupport.instance.route)
        app.press("Settings support contact support")
        until(2000) { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val form = requestScreen()
        val views = form.window.decorView.all()
        views.filterIsInstance<EditText>().single().setText("My card payment is stuck")
        views.filterIsInstance<Button>().single().performClick()
        store.dispatch(SupportTicketEvent.Reload)
        until { support.stateFlow.value.tickets.isNotEmpty() }
        shot("tickets")
        val listed = support.stateFlow.value.tickets.single()
        assertEquals(listOf("My card payment is stuck"), tickets().map { it.lastComment?.body })
        assertEquals("My card payment is stuck", listed.lastMessage)

        app.click("My card payment is stuck")
        until(2000) { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val conversation = requestScreen().window.decorView.all().filterIsInstance<TextView>().joinToString { it.text }
        assertTrue(conversation, conversation.contains("My card payment is stuck"))

        // One open ticket at a time: the code refuses a new one with its message.
        app.click("New ticket")
        until(2000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(controller.get().getString(com.lanbetor.R.string.Support_Ticket_Max_Active_Label), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    /** A shake asks to report a problem; the typed report is sent as a ticket and the submitted sheet shows; an empty one cannot be sent. */
    @Test
    fun shakeOpensTheReportWhichIsSubmitted() {
        started()
        until { sensors.listeners.isNotEmpty() }
        for (x in listOf(30f, 0f)) sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, x, 9.8f)).build())
        until { routes.currentRoute() == ModalPath.HelpUsImprove.INSTANCE.path }
        shot("help-us-improve")
        assertEquals(ModalPath.HelpUsImprove.INSTANCE.path, routes.currentRoute())
        val report = viewModel<ShakeToReportUiState>(Route.ShakeToReport.instance.route)
        report.dispatch(SupportEvent.Dismiss)
        until { routes.currentRoute() == Route.ShakeToReport.instance.route }
        report.dispatch(SupportEvent.OnTermsChanged(true))
        until { report.stateFlow.value.isTermsAccepted }
        assertFalse(report.stateFlow.value.isSendEnabled)
        report.dispatch(SupportEvent.OnInputChanged("The QR scanner shows a black screen"))
        until { report.stateFlow.value.isSendEnabled }
        shot("shake-to-report")
        report.dispatch(SupportEvent.Cancel)
        until { routes.currentRoute() == ModalPath.ReportSubmitted.INSTANCE.path }
        shot("report-submitted")
        assertEquals(ModalPath.ReportSubmitted.INSTANCE.path, routes.currentRoute())
        val sent = tickets().single()
        assertEquals("The QR scanner shows a black screen", sent.lastComment?.body)
        assertEquals(controller.get().getString(com.lanbetor.R.string.Shake_To_Report_Ticket_Title), sent.subject)
        report.dispatch(SupportEvent.Confirm)
        until { routes.currentRoute() == Route.WalletTab.instance.route }
        assertEquals(Route.WalletTab.instance.route, routes.currentRoute())
    }

    /** The pages the shown web views loaded last. */
    private fun webPages(): List<String> =
        controller.get().window.decorView.all().filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    /** The survey the code builds for the signed-up user and the deep link's pages load in the app's web view. */
    @Test
    fun webViewsLoadTheirPages() {
        val before = standIn.area<backend.Session>().allUsers.toSet()
        started()
        // Only a push's verificationSurvey link opens the survey (LandingScreenReducer).
        routes.navigate(Route.UserSurvey.instance.route)
        until { webPages().any { it.startsWith("https://survey.example.com/") } }
        shot("survey")
        val id = (standIn.area<backend.Session>().allUsers - before).single().id
        assertTrue(webPages().toString(), webPages().first { it.startsWith("https://survey.example.com/") }.matches(Regex("https://survey.example.com/\\?wallet=$id&ids=(\\d{1,2},){9}\\d{1,2}")))
        for (page in listOf("https://help.vendor.example/a", "https://vendor.example/news?id=7")) {
            store.dispatch(NavigationAction.GoToDeeplinkWebViewScreen(page))
            until { page in webPages() }
            assertTrue(webPages().toString(), page in webPages())
        }
    }

    /**
     * Home's settings button, the support row and "browse articles" open the help centre, whose page lists the stand-in's
     * articles; a link, which the app's web view client leaves to the web view, opens its article.
     */
    @Test
    fun helpCentreListsArticlesAndOneOpens() {
        started()
        app.openSettings("Settings main support")
        app.awaitRoute(Route.SettingsSupport.instance.route)
        app.click("Browse articles")
        until { webPages().any { it.endsWith("/zendesk/hc") } }
        shot("help-centre")
        assertEquals(Route.SupportHelpCenter.instance.route, routes.currentRoute())
        assertEquals(standIn.url + "/zendesk/hc", store.getState().supportState.helpCenterState.link)
        val web = controller.get().window.decorView.all().filterIsInstance<WebView>().single()
        val links = Regex("<a href=\"([^\"]+)\">([^<]+)</a>").findAll(java.net.URL(shadowOf(web).lastLoadedUrl).readText()).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(3, links.size)
        assertEquals(standIn.area<backend.HelpCentre>().articles.map { it["title"]!!.jsonPrimitive.content }, links.map { it.second })
        for ((link, title) in links.drop(1)) {
            val click = Proxy.newProxyInstance(WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)) { _, m, _ ->
                when (m.name) { "getUrl" -> Uri.parse(link); "getMethod" -> "GET"; "getRequestHeaders" -> emptyMap<String, String>(); else -> m.name != "isRedirect" }
            } as WebResourceRequest
            assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, click))
            web.loadUrl(link) // what the web view does with a link its client does not take
            shadowOf(web).performSuccessfulPageLoadClientCallbacks()
            assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("<h1>$title</h1>"))
        }
    }
}
