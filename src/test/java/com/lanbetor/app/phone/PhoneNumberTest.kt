package com.lanbetor.app.phone

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.functional.Either
import app.identity.query.GetLocalUser
import app.state2.AppState
import app.user.model2.DiscoverBy
import backend.BackendStandIn
import backend.Phone
import backend.asText
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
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
import org.robolectric.annotation.GraphicsMode

/**
 * The phone number of a new user (signed up by the app's own sign-up against the backend stand-in),
 * from home's settings button, the account page's phone row: added with the network's country,
 * changed (the page opens on the number and its country) to one of a country picked in the picker,
 * moved from an account that holds it, and removed; a short number and a wrong code show their
 * errors. The code is read from the stand-in, as a user reads the SMS. And the
 * find-me-by-phone-number choice, from the privacy page, sent and read back.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneNumberTest {
    private lateinit var app: AppDriver

    @After
    fun close() = app.close()
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val routes get() = app.routes

    @Test
    fun addChangeMoveAndRemoveThePhoneNumber() {
        val me = start()
        // Added: the country is the network's (here the locale's, US); a short number is refused.
        open(); shot("1-enter-number")
        assertTrue(app.shows("US +1"))
        type("20155"); shot("2-short-number")
        assertTrue(app.shows("Onboarding connect number error"))
        verify("+1 2015550123", wrongFirst = true)

        // Changed: the page opens on the number beside its country; another country is picked.
        open(); app.advance(300)
        assertTrue(app.shows("US +1") && app.shows("2015550123") && !app.shows("Onboarding connect number error"))
        shot("6-edit-number")
        pick("US", "United Kingdom")
        verify("+44 7400123456")

        // A number another account holds: the sheet asks, continuing moves it here.
        open(); assertTrue(app.shows("GB +44") && app.shows("7400123456")); pick("GB", "United States")
        verify("+1 2015550199", inUse = true)

        // Removed: clear, confirm on the sheet, the success sheet.
        open(); app.press("Clear")
        until { routes.currentRoute()!!.startsWith("modal/") }; shot("9-delete-confirmation")
        app.press("Delete phone")
        until { me["phoneNumber"]?.asText() == null && app.shows("Settings phone number clear phone success") }
        shot("10-deleted")
        assertTrue(standIn.unanswered.toString(), standIn.unanswered.none { "Phone" in it })
    }

    /** The find-me page's choice is sent, ticked on the page and read back by the app's own user query. */
    @Test
    fun findMeByPhoneNumberIsSentAndReadBack() {
        val me = start()
        settings(); app.press("Settings security privacy section"); app.press("Settings find me by")
        for ((choice, discoverable) in listOf(FIND_ME_EVERYONE to true, FIND_ME_NO_ONE to false)) {
            app.press(choice)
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

    /** Home's settings button (where the flow ends), the account page, its phone row: the update flow's "update-profile" screen. */
    private fun open() {
        if (routes.currentRoute() != "home/settings") settings()
        app.press("Settings main account"); app.press("Phone number")
        until { routes.currentRoute() == "update-profile" }
    }

    /** The country beside the field ([shown]) opens the country picker; [name] is searched for and chosen. */
    private fun pick(shown: String, name: String) {
        app.click(shown); until { routes.currentRoute() == "country-picker" }; app.advance(1000)
        type(name)
        // The picker's load of every country can land after the search on a loaded machine: the user types again.
        val row = { app.nodes(merged = true).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true && SemanticsActions.OnClick in n.config } }
        if (!app.waitFor(10, row)) { type(""); type(name) }
        shot("7-country-picker", settle = 300); app.press(name)
        until { routes.currentRoute() == "update-profile" }
    }

    /** Types into the field shown (the flow's pager draws its step on both pages, one beside the screen). */
    private fun type(text: String) =
        app.nodes().last { SemanticsActions.SetText in it.config && it.boundsInRoot.left >= 0 }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)).also { app.advance(500) }

    /** Types the land number of [number], saves, and enters the code the stand-in sent to it. */
    private fun verify(number: String, wrongFirst: Boolean = false, inUse: Boolean = false) {
        type(number.substringAfter(' ')); app.press("Save")
        until { standIn.area<Phone>().sms.containsKey(number) }
        val code = standIn.area<Phone>().sms.getValue(number)
        // The code step slides in after the SMS is sent: its title within the screen.
        until { app.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Enter the code sent to" in it.text } && n.boundsInRoot.left >= 0 && n.boundsInRoot.right <= app.activity.window.decorView.width } }
        shot("3-code-$number")
        if (wrongFirst) {
            type(((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')); app.press("Next")
            until { app.shows("Onboarding enter SMS error") }; shot("4-wrong-code")
        }
        type(code); app.press("Next")
        if (inUse) {
            until { routes.currentRoute()!!.startsWith("modal/phone-number-already-in-use") }
            shot("8-already-in-use"); app.press("Continue")
        }
        until { routes.currentRoute() == "home/settings" && me["phoneNumber"]?.asText() == number }
        shot("5-verified-$number")
    }

    private lateinit var me: backend.User

    /** Starts the app and signs up a new user, whom it returns. */
    private fun start(): backend.User = AppDriver.startSignedUp(standIn).let { (driver, user) -> app = driver; me = user; user }

    /** Home's settings button (an icon, named by its description). */
    private fun settings() {
        app.waitFor { app.nodes().any { "Settings icon" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }
        generateSequence(app.nodes().first { "Settings icon" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun until(condition: () -> Boolean) =
        assertTrue("route ${routes.currentRoute()}, flow ${store.getState().profileState}, received ${standIn.received.map { it.first }}", app.waitFor(20, condition))

    /** Draws the screen once its transition has ended (the picker's is drawn sooner: its late load may list every country again). */
    private fun shot(name: String, settle: Long = 1000) { app.advance(settle); app.screenshot("phone/$name") }

    companion object {
        private const val FIND_ME_EVERYONE = "Settings find me everyone item"
        private const val FIND_ME_NO_ONE = "Settings find me no one item"
        private lateinit var standIn: BackendStandIn

        /** Before the app starts (its Koin, in the test's application, reads the setting). */
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }
}
