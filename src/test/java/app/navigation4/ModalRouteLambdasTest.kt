/*
 * Resolves ModalController from the app's Koin module, with test bindings for an unconfined UI
 * dispatcher, a list-backed NavigationHandler and a do-nothing Logger2. It then calls the
 * controller's show and open methods and compares the route each pushes onto the list with the
 * pattern registered for that destination. Koin starts when the test instance is built and stops
 * after each test. JUnit builds one instance per test method, and startKoin refuses to start while
 * a global context exists. opened pops the route it reads, so each check sees only the route its
 * own call pushed.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import app.di33.AppModules
import app.logging2.Logger2
import app.navigation4.ModalController.ModalKind
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The routes the app's ModalController (as Koin builds it) opens through its navigation lambdas. */
@OptIn(ExperimentalMaterialNavigationApi::class)
class ModalRouteLambdasTest {

    /**
     * Routes in the order navigate received them; the last entry is the current route.
     */
    private val stack = mutableListOf<String>()

    private val routes = object : NavigationHandler {
        override val context: Context? = null
        override fun currentRoute(): String? = stack.lastOrNull()
        override fun navigate(route: String) { stack += route }
        override fun navigateExternal(destinationDescription: String, createIntent: (Context) -> Intent) = false
        override fun attach(navHostController: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {}
        // Going back pops the top route and reports whether there was one, so back acts on this
        // list like a real pop.
        override fun canGoBack(): Boolean = stack.removeLastOrNull() != null
        override fun popBackStackTo(route: String) = false
        override fun removeFromBackStack(removeList: List<String>) {}
    }

    private val controller: ModalController = startKoin {
        modules(AppModules.module, module {
            // Unconfined starts dispatched work on the calling thread, so the controller's
            // navigation has reached the list by the time its call returns inside runBlocking.
            single<CoroutineDispatcher>(named("uiDispatcher")) { Dispatchers.Unconfined }
            single<NavigationHandler> { routes }
            // Every Logger2 call answers null, so the controller's logging goes nowhere.
            single { Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, _, _ -> null } as Logger2 }
        })
    }.koin.get()

    private val sheet = ModalKind.Sheet.INSTANCE

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the controller's methods in [call] and returns the route they opened last. */
    private fun opened(call: suspend ModalController.() -> Unit): String = runBlocking {
        // The call may push several routes; only the last one is taken.
        controller.call()
        // Throws IndexOutOfBoundsException when the call navigated nowhere, which fails the test;
        // otherwise the removed route is the block's result.
        stack.removeAt(stack.lastIndex)
    }

    /** Each value is form-encoded, so '&', '=' or spaces in it cannot split the modal's query. */
    @Test
    fun modalValuesAreFormEncoded() {
        // Form encoding of "0x1&a=b c": '&' becomes %26, '=' becomes %3D and the space becomes
        // '+', giving "0x1%26a%3Db+c".
        assertEquals(
            "modal/address-copy-info-modal?walletAddress=0x1%26a%3Db+c",
            opened { showAddressCopyInfo(sheet, "0x1&a=b c") },
        )
    }

    /** Each route is the pattern the NavHost registers (ModalPath / Route) with its value filled in. */
    @Test
    fun routesAreTheRegisteredPatterns() {
        // Replaces every brace placeholder with the value, e.g. "a?x={X}" with "7" gives "a?x=7";
        // a pattern without placeholders is returned unchanged.
        fun filled(pattern: String, value: String) = pattern.replace(Regex("\\{[^}]*\\}"), value)
        // These two methods take a Continuation argument. suspendCoroutineUninterceptedOrReturn
        // passes the current one, and the method's return value becomes the result unless it is
        // COROUTINE_SUSPENDED. Every controller call runs while this list is built, in the order
        // listed.
        val expected = listOf(
            filled(ModalPath.TokenSettingsItemB.INSTANCE.path, "true") to opened { suspendCoroutineUninterceptedOrReturn<Unit> { showPhoneNumberAlreadyInUse(sheet, it, true) } },
            filled(ModalPath.ReservedAmount.INSTANCE.path, "false") to opened { suspendCoroutineUninterceptedOrReturn<Unit> { showReservedAmount(sheet, it, false) } },
            filled(ModalPath.UserUnverified.INSTANCE.path, "7") to opened { showUserUnverified(sheet, "7") },
            filled(ModalPath.TokenSettingsItemA.INSTANCE.path, "ETH") to opened { showExternalTokenOptions(sheet, "ETH") },
            filled(ModalPath.FavouritesConfirmation.INSTANCE.path, "ETH") to opened { showFavouritesConfirmation(sheet, "ETH") },
            filled(Route.AirdropDetails.instance.route, "7") to opened { showAirdropDetails(sheet, "7") },
            filled(Route.ActivityDetails.instance.route, "7") to opened { showTransactionDetails(sheet, "7") },
            filled(Route.ExternalTokenDetails.instance.route, "ETH") to opened { showTokenDetails(sheet, "ETH") },
            Route.SupportHelpCenter.instance.route to opened { openHelpCenter() },
            filled(Route.DeeplinkWebView.instance.route, "u") to
                opened { openWebView("u", null, "", "", "", sheet) },
        )
        // Pairs are checked in list order, so the first mismatch reported is the earliest
        // destination whose built route differs from its pattern.
        expected.forEach { (route, opened) -> assertEquals(route, opened) }
    }
}
