package app.navigation4

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The routes the navigation lambdas open, through a back stack kept as a list. */
@OptIn(ExperimentalMaterialNavigationApi::class)
class ModalRouteLambdasTest {

    private val stack = mutableListOf<String>()

    private val routes = object : NavigationHandler {
        override val context: Context? = null
        override fun currentRoute(): String? = stack.lastOrNull()
        override fun navigate(route: String) { stack += route }
        override fun navigateExternal(destinationDescription: String, createIntent: (Context) -> Intent) = false
        override fun attach(navHostController: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {}
        override fun canGoBack(): Boolean = stack.removeLastOrNull() != null
        override fun popBackStackTo(route: String) = false
        override fun removeFromBackStack(removeList: List<String>) {}
    }

    private val router = NavigationRouter(routes, Dispatchers.Unconfined)

    /** Each value is form-encoded, so '&', '=' or spaces in it cannot split the modal's query. */
    @Test
    fun airdropModalEncodesItsValues() = runBlocking {
        ShowAirdropModal(router, "https://x/i.png?a=1&b=2", "Gold Tier", "42", ModalController.ModalKind.Sheet.INSTANCE)()
        assertEquals(
            "modal/drop-in-progress-modal?iconUrl=https%3A%2F%2Fx%2Fi.png%3Fa%3D1%26b%3D2&levelTitle=Gold+Tier&airdropId=42",
            stack.single(),
        )
    }

    /** Dismissing closes a modal on top, and leaves a screen on top in place. */
    @Test
    fun dismissClosesOnlyModals() = runBlocking {
        stack += "home"
        DismissModalIfOpenLambda(router)()
        assertEquals(listOf("home"), stack)
        stack += "modal/user-unverified?airdropId=42"
        DismissModalIfOpenLambda(router)()
        assertEquals(listOf("home"), stack)
    }
}
