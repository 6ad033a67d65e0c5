/*
 * Runs NavHostNavigationHandler against a real NavHost composed in a Robolectric activity with
 * three destinations. The handler is attached during composition; navigations, back-stack removal
 * and back all go through the handler. The main looper is idled after each step so composition and
 * navigation settle before currentRoute is read. QuietLogger keeps the handler's logging silent.
 */
package app.navigation4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.logging2.Logger2
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Routes the handler removes from the back stack are skipped when the user goes back: after
 * startup -> welcome -> account picker, removing the welcome screen makes back land on startup.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationHandlerTest {

    @Test
    fun removedRoutesAreSkippedOnBack() {
        // Created before composition and attached inside it, so it has no controller until the
        // first idle has run the content.
        val handler = NavigationHandler.NavHostNavigationHandler(QuietLogger)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            // The controller is built with the same sheet navigator that attach receives, so both
            // refer to one navigator.
            val navController: NavHostController = rememberNavController(sheets)
            // The stack starts with the startup destination alone.
            NavHost(navController, startDestination = Route.Startup.instance.route) {
                composable(Route.Startup.instance.route) {}
                composable(Route.OnboardingWelcome.instance.route) {}
                composable(Route.AccountPicker.instance.route) {}
            }
            handler.attach(navController, sheets)
        }
        // Runs the first composition; navigating before this would reach a handler that has not
        // been attached yet.
        idle()
        handler.navigate(Route.OnboardingWelcome.instance.route)
        idle()
        handler.navigate(Route.AccountPicker.instance.route)
        idle()
        // After two navigations the stack is startup, welcome, account picker, with account
        // picker's route on top.
        assertEquals("onboarding/account-picker", handler.currentRoute())

        // Removes welcome from beneath the current screen; account picker stays on top.
        handler.removeFromBackStack(listOf(Route.OnboardingWelcome.instance.route))
        // The Boolean result is ignored; the call is made for the back step it performs, which the
        // assertion after idle checks.
        handler.canGoBack()
        idle()
        // Back skipped the removed welcome screen and landed on the start destination.
        assertEquals("startup", handler.currentRoute())
    }

    /**
     * Runs every task queued on the main looper, which is where composition and navigation take
     * effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each Logger2 method is a no-op, so the handler can log without any logging setup.
     */
    private object QuietLogger : Logger2 {
        override fun logFailure(throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
        override fun logThrowable(throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
        override fun logException(exception: Exception?, message: String?, vararg specs: Any?) = Unit
        override fun logError(message: String?, vararg specs: Any?) = Unit
        override fun logWarning(message: String?, vararg specs: Any?) = Unit
        override fun logInfo(message: String?, vararg specs: Any?) = Unit
        override fun logVerbose(message: String?, vararg specs: Any?) = Unit
        override fun logDebug(message: String?, vararg specs: Any?) = Unit
        override fun logWithCode(message: String?, code: Int, vararg specs: Any?) = Unit
        override fun logWithLevel(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
    }
}
