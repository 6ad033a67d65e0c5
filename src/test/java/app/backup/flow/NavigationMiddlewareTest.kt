package app.backup.flow

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import app.di12.StoreFactoryProvider
import app.navigation4.ModalController
import app.navigation4.ModalControllerImpl
import app.navigation4.NavigationHandler
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.lanbetor.app.main.AppStartRunner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * NavigationActions dispatched to the app store (built by StoreFactoryProvider in the started app)
 * open their routes on the NavigationHandler. Only the handler (a list-backed back stack), the
 * dispatchers (Unconfined, so navigation has run when dispatch returns) and the ModalController
 * over that handler are replaced.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(AppStartRunner::class)
class NavigationMiddlewareTest {

    private val stack = mutableListOf("home/wallet-tab")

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

    private val store = run {
        loadKoinModules(module {
            single<NavigationHandler> { routes }
            // As app.di33.AppModules binds it, anew over this handler.
            single<ModalController> { ModalControllerImpl(get(named("uiDispatcher")), get(), get(), get()) }
            single<CoroutineDispatcher>(named("uiDispatcher")) { Dispatchers.Unconfined }
            single<CoroutineDispatcher>(named("backgroundDispatcher")) { Dispatchers.Unconfined }
        })
        StoreFactoryProvider(GlobalContext.get().scopeRegistry.rootScope, parametersOf())
    }

    /** A case the ModalController holds opens its registered route; GoBack pops it again; GoToHome lands home. */
    @Test
    fun dispatchedActionOpensItsRouteAndGoBackPopsIt() {
        store.dispatch(NavigationAction.GoToAirdropDetails("7"))
        assertEquals(listOf("home/wallet-tab", "home/airdrops/details?airdropId=7"), stack)
        store.dispatch(NavigationAction.GoBack)
        assertEquals(listOf("home/wallet-tab"), stack)
        store.dispatch(NavigationAction.GoToAirdropDetails("8"))
        store.dispatch(NavigationAction.GoToHome)
        assertEquals("home/wallet-tab", stack.last())
    }

    /** A case held by a first-commit navigation lambda opens the route that lambda writes. */
    @Test
    fun lambdaBackedActionOpensTheLambdasRoute() {
        store.dispatch(NavigationAction.GoToOperatorsMap(showVerifyButton = false))
        assertEquals("orb-verification/operators-map?showVerifyButton=false", stack.last())
    }
}
