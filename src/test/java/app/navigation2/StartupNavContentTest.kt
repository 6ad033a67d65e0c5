package app.navigation2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.plusAssign
import app.navigation4.ModalPath
import app.navigation4.Route
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The nav host registers every screen under its Route pattern and every sheet under its ModalPath
 * path; the route strings the navigation code builds must land on those destinations, with the
 * query values under the pattern's placeholder names.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(RobolectricTestRunner::class)
// The nav host alone, without the app's start (Koin, stores): a plain Application.
@Config(application = android.app.Application::class)
class StartupNavContentTest {

    @Test
    fun builtRouteStringsOpenTheirScreenAndSheet() {
        val shown = mutableListOf<String>()
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            val sheets = rememberBottomSheetNavigator()
            navController.navigatorProvider += sheets
            ModalBottomSheetLayout(sheets) {
                StartupNavContent(
                    PaddingValues(),
                    navController,
                    mapOf(
                        Route.Startup.instance to { _ -> shown += "startup" },
                        Route.AirdropDetails.instance to { entry ->
                            shown += "airdrop ${entry.arguments?.getString("AIRDROP_ID")}"
                        },
                    ),
                    mapOf(
                        ModalPath.UserUnverified.INSTANCE to { entry ->
                            shown += "unverified ${entry.arguments?.getString("AIRDROP_ID")}"
                        },
                    ),
                )
            }
        }
        idle()
        // The host starts on "startup", the pattern of Route.Startup.
        assertEquals("startup", navController.currentDestination?.route)

        // As AirdropDetailsNavigation builds it.
        navController.navigate("home/airdrops/details?airdropId=42")
        idle()
        assertEquals(Route.AirdropDetails.instance.route, navController.currentDestination?.route)

        // As UserUnverifiedModalLambda builds it: sheets live under "modal/".
        navController.navigate("modal/user-unverified?airdropId=7")
        idle()
        assertEquals(ModalPath.UserUnverified.INSTANCE.path, navController.currentDestination?.route)
        assertEquals(listOf("startup", "airdrop 42", "unverified 7"), shown.distinct())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
