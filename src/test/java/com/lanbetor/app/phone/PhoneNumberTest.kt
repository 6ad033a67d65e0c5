package com.lanbetor.app.phone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import app.backup.flow.NavigationAction
import app.cloudbackup2.ToggleStateProvider
import app.functional.Either
import app.identity.query.GetLocalUser
import app.navigation4.NavigationHandler
import app.user.model2.DiscoverBy
import app.phone.flow.PhoneFlowState
import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.phone.flow.PhoneVerificationEvent.VerificationCodeEvent
import app.phone.flow.VerificationValue
import app.profile.model.PhoneNumber
import app.signin.SignUpUseCase
import app.state2.AppState
import backend.BackendStandIn
import backend.Phone
import backend.Session
import backend.asText
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.app.main.MainActivity
import countrypicker2.CountryPickerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The phone number of a new user (signed up by the app's own sign-up against the backend stand-in),
 * from the settings page's phone row: added with the network's country, changed to one picked in
 * the country picker, moved from an account that holds it, and removed; a short number and a wrong
 * code show their errors. The code is read from the stand-in, as a user reads the SMS. And the
 * find-me-by-phone-number choice, sent and read back.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneNumberTest {
    private lateinit var activity: MainActivity
    private lateinit var app: com.lanbetor.app.main.AppDriver

    @After
    fun close() = app.close()
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val routes get() = GlobalContext.get().get<NavigationHandler>()
    private val flow get() = store.getState().profileState

    @Test
    fun addChangeMoveAndRemoveThePhoneNumber() {
        val me = start()
        store.dispatch(NavigationAction.GoToSettings); until { routes.currentRoute() == "home/settings" }

        // Added: the country is the network's (here the locale's, US); a short number is refused.
        open(); shot("1-enter-number")
        assertEquals("US", flow.selectedCountry?.code)
        type("20155"); shot("2-short-number")
        assertTrue(texts().contains("Onboarding connect number error"))
        verify("2015550123", wrongFirst = true)
        assertEquals("+1 2015550123", me["phoneNumber"]?.asText())
        assertEquals("home/settings", routes.currentRoute()?.substringBefore('?'))

        // Changed, to a number of a country picked in the picker.
        open(); pick("GB")
        verify("7400123456")
        assertEquals("+44 7400123456", me["phoneNumber"]?.asText())

        // A number another account holds: the sheet asks, continuing moves it here.
        open(); pick("US")
        verify("2015550199", inUse = true)
        assertEquals("+1 2015550199", me["phoneNumber"]?.asText())

        // Removed: clear, confirm on the sheet, the success sheet.
        open(); store.dispatch(PhoneNumberEvent.PhoneNumberCleared)
        until { routes.currentRoute()!!.startsWith("modal/") }; shot("9-delete-confirmation")
        store.dispatch(PhoneNumberEvent.PhoneNumberCountryReset)
        until { me["phoneNumber"]?.asText() == null && texts().contains("Settings phone number clear phone success") }
        shot("10-deleted")
        assertTrue(standIn.unanswered.toString(), standIn.unanswered.none { "Phone" in it })
    }

    /** The find-me page's choice is sent, ticked on the page and read back by the app's own user query. */
    @Test
    fun findMeByPhoneNumberIsSentAndReadBack() {
        val me = start()
        store.dispatch(NavigationAction.GoToSettings); until { routes.currentRoute() == "home/settings" }
        routes.navigate("home/settings/find-me-by-phone-number")
        for ((choice, discoverable) in listOf(FIND_ME_EVERYONE to true, FIND_ME_NO_ONE to false)) {
            until { texts().contains(choice) }
            click(choice)
            until { me["isDiscoverableByPhoneNumber"]?.asText() == discoverable.toString() }
            val ticked = if (discoverable) DiscoverBy.Everyone else DiscoverBy.NoOne
            until { store.getState().settingsState.userInfo.findMeByPhoneState == ticked }
            shot("find-me-$discoverable")
            val read = GlobalScope.async(Dispatchers.IO) { GlobalContext.get().get<GetLocalUser>().execute() }
            until { read.isCompleted }
            assertEquals(ticked, (read.getCompleted() as Either.Right).value.discoverByPhoneNumber)
        }
        assertEquals(listOf(true, false), standIn.received.filter { it.first == "UserDiscoverableByPhoneNumber" }.map { it.second.jsonObject["discoverable"]!!.jsonPrimitive.boolean })
    }

    /** The settings page's phone row, which starts the update flow on the "update-profile" screen. */
    private fun open() {
        store.dispatch(ToggleStateProvider(store.getState().settingsState)())
        until { routes.currentRoute() == "update-profile" && flow.currentStep is PhoneFlowState.UserEnteringPhoneNumber }
    }

    /** The country field opens the country picker; the country of [code] is chosen in its list. */
    private fun pick(code: String) {
        store.dispatch(PhoneNumberEvent.PhoneNumberRetried)
        until { routes.currentRoute() == "country-picker" && store.getState().countryPickerState.countries.isNotEmpty() }
        shot("6-country-picker")
        store.dispatch(CountryPickerEvent.CountrySelected(store.getState().countryPickerState.countries.first { it.code == code }))
        until { routes.currentRoute() == "update-profile" && flow.selectedCountry?.code == code }
    }

    private fun type(number: String) {
        store.dispatch(PhoneNumberEvent.PhoneNumberChanged(number)); advance(300)
    }

    /** Types [number], continues, and enters the code the stand-in sent to it. */
    private fun verify(number: String, wrongFirst: Boolean = false, inUse: Boolean = false) {
        type(number)
        val masked = PhoneNumber.Masked(flow.selectedCountry, number)
        store.dispatch(PhoneNumberEvent.PhoneNumberEntered(masked))
        until { flow.currentStep is PhoneFlowState.UserEnteringVerificationCode }
        val code = standIn.area<Phone>().sms.getValue("${flow.selectedCountry!!.dialCode} $number")
        shot("3-code-$number")
        if (wrongFirst) {
            val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
            store.dispatch(VerificationCodeEvent.VerificationCodeEntered(masked, wrong))
            until { (flow.currentStep as? PhoneFlowState.UserEnteringVerificationCode)?.verificationCodeState == VerificationValue.Invalid }
            shot("4-wrong-code"); assertTrue(texts().contains("Onboarding enter SMS error"))
        }
        store.dispatch(VerificationCodeEvent.VerificationCodeEntered(masked, code))
        if (inUse) {
            until { routes.currentRoute()!!.startsWith("modal/phone-number-already-in-use") }
            shot("8-already-in-use"); store.dispatch(VerificationCodeEvent.VerificationCodeContinued)
        }
        until { routes.currentRoute() == "home/settings" }
        advance(700); shot("5-verified-$number")
    }

    /** Starts the app and signs up a new user, whom it returns. */
    private fun start(): backend.User {
        val before = standIn.area<Session>().allUsers.toSet()
        ShadowChoreographer.setPaused(true)
        // The stand-in answers once the nav host shows startup, as a device draws it before the network answers.
        val held = java.util.concurrent.CountDownLatch(1).also { standIn.hold = it }
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible()
        activity = controller.get()
        try { until { routes.currentRoute() != null } } finally { held.countDown() }
        app = com.lanbetor.app.main.AppDriver(controller).also { it.signUpOnWelcome() }
        return (standIn.area<Session>().allUsers - before).single()
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) { advance(100); Thread.sleep(20) }
        assertTrue("route ${routes.currentRoute()}, flow $flow, received ${standIn.received.map { it.first }}", condition())
    }

    private fun advance(millis: Long) {
        val root = activity.window.decorView
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun shot(name: String) {
        advance(300)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        File("target/screenshots/phone/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun nodes(view: View = activity.window.decorView): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(text: String) {
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        advance(300)
    }

    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    companion object {
        private const val FIND_ME_EVERYONE = "Settings find me everyone item"
        private const val FIND_ME_NO_ONE = "Settings find me no one item"
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
        @BeforeClass @JvmStatic fun startStandIn() { standIn = com.lanbetor.app.main.AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = com.lanbetor.app.main.AppDriver.stop(standIn)
    }
}
