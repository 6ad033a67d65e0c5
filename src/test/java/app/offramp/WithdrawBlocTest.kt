package app.offramp

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import app.di12.StoreFactoryProvider
import app.dorbefen.VirtualUserSecretProvider
import app.dorbefen.VirtualUserTokenProvider
import app.filter.EventChannelFactory
import app.functional.Either
import app.navigation4.ModalController
import app.navigation4.ModalControllerImpl
import app.navigation4.NavigationHandler
import app.profile.model.SyncState
import app.state2.AppState
import app.withdraw2.StartWithdrawFlow
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.lanbetor.app.main.AppStartRunner
import effects.Effects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * Steps of the withdraw flow that the WithdrawState bloc now runs in the started app: the events
 * are dispatched as the screens dispatch them, and the bloc reducers' results land in the slice.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(AppStartRunner::class)
class WithdrawBlocTest {

    private val store = GlobalContext.get().get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /** Continue on the address step checks the typed address (WalletAddressReducer). */
    @Test
    fun typedAddressIsCheckedOnContinue() {
        store.dispatch(WalletEvent.Address2.OnAddressChange("0x12345"))
        store.dispatch(WalletEvent.Address2.AddressValidate)
        await(AddressInput.AddressInputStatus.InvalidStatus) { store.getState().withdrawState.addressInput.status }

        store.dispatch(WalletEvent.Address2.OnAddressChange("0x1234567890abcdef1234567890abcdef12345678"))
        store.dispatch(WalletEvent.Address2.AddressValidate)
        await(AddressInput.AddressInputStatus.EmptyStatus) { store.getState().withdrawState.addressInput.status }
    }

    /**
     * A number typed with its dial code on the mobile money phone step picks the country and keeps
     * the rest as the number (P2PAddressReducer); continue then saves the full number and the name
     * for the P2P withdrawal. A number the country lookup cannot place and that is no local number
     * is marked as an error.
     */
    @Test
    fun typedPhoneNumberPicksItsCountryAndContinueSavesIt() {
        store.dispatch(WalletEvent.InputChange.OnPhoneNumberChange("+254712345678"))
        await("712345678") { store.getState().withdrawState.dorbeFen.phoneNumberWithoutDialCode }
        await("+254") { store.getState().withdrawState.dorbeFen.phoneNumberCountry.dialCode }
        await(SyncState.Idle) { store.getState().withdrawState.dorbeFen.phoneNumberValidity }

        store.dispatch(WalletEvent.InputChange.OnUsernameChange("Amina"))
        store.dispatch(WalletEvent.InputChange.PhoneNumberClear)
        val koin = GlobalContext.get()
        await("+254712345678") { runBlocking { (koin.get<VirtualUserTokenProvider>()() as? Either.Right)?.value } }
        await("Amina") { runBlocking { (koin.get<VirtualUserSecretProvider>()() as? Either.Right)?.value } }

        store.dispatch(WalletEvent.InputChange.OnPhoneNumberChange("12"))
        await(SyncState.Running.Paused) { store.getState().withdrawState.dorbeFen.phoneNumberValidity }
    }

    /**
     * Withdraw from the wallet menu or the World ID tab starts the flow for its token: the flow's
     * first screen (Route.Withdraw) opens, on a list-backed NavigationHandler as in
     * NavigationMiddlewareTest, and the withdraw slice holds the token.
     */
    @Test
    fun startOpensTheWithdrawScreenForTheToken() {
        val stack = mutableListOf("home/wallet-tab")
        loadKoinModules(module {
            single<NavigationHandler> { object : NavigationHandler {
                override val context: Context? = null
                override fun currentRoute(): String? = stack.lastOrNull()
                override fun navigate(route: String) { stack += route }
                override fun navigateExternal(destinationDescription: String, createIntent: (Context) -> Intent) = false
                override fun attach(navHostController: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {}
                override fun canGoBack(): Boolean = stack.removeLastOrNull() != null
                override fun popBackStackTo(route: String) = false
                override fun removeFromBackStack(removeList: List<String>) {}
            } }
            single<ModalController> { ModalControllerImpl(get(named("uiDispatcher")), get(), get(), get()) }
            single<CoroutineDispatcher>(named("uiDispatcher")) { object : CoroutineDispatcher() {
                override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
            } }
            single<CoroutineDispatcher>(named("backgroundDispatcher")) { Dispatchers.Unconfined }
        })
        val store = StoreFactoryProvider(GlobalContext.get().scopeRegistry.rootScope, parametersOf())

        store.dispatch(StartWithdrawFlow("USDC"))
        await("withdraw") { stack.last() }
        assertEquals("USDC", store.getState().withdrawState.tokenSymbol)
    }

    /**
     * The withdraw reducers' debounced channel drops the default that Confirm and Pause push into
     * it and passes the next effect on (the typed amount's quote).
     */
    @Test
    fun debouncedChannelDropsTheDefaultAndPassesTheNextEffect() = runBlocking {
        val channel = GlobalContext.get().get<EventChannelFactory>().newChannel()
        val effect = Effects.action { WalletEvent.Update.Reload }
        val collected = async(Dispatchers.Default) { channel.asFlow().first() }
        (channel.channel as MutableSharedFlow<*>).subscriptionCount.first { it > 0 }
        channel.emitDefault()
        channel.emit(effect)
        assertEquals(effect, withTimeout(5000) { collected.await() })
    }
}
