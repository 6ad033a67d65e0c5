/*
 * Runs three tests on the World ID tab in the started app. The first caches a Me response under
 * me_query_cache_id, dispatches OnResume and polls the tab's loading, verified and Orbs fields.
 * The second loads Koin overrides (a list-backed NavigationHandler, a ui dispatcher that runs in
 * place, an Unconfined background dispatcher) and builds a fresh store whose actions push routes
 * onto the list; it then wraps dispatch to capture what the explore cards emit. The third builds a
 * store in a named Koin scope, with a metrics repository over an in-memory GraphQL transport, and
 * checks the metrics that reach both slices.
 */
package app.worldtab

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.apollo.ApolloClientWrapper
import app.bloc.Bloc
import app.bloc.Reducer
import app.di12.BlocDefinition
import app.gateway.Gateway
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.network.NetworkTransport
import com.lanbetor.graphql.LanbetorMetricsQuery
import com.lanbetor.graphql.fragment.CurrentMetric
import app.worldid.info.WorldIdInfoReducer
import di.definitions.WorldIdInfoReducerDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import metrics.data.MetricsRepository
import metrics.domain.MetricsFetcher
import metrics.state.LanbetorMetricsState
import metrics.state.MetricsState
import androidx.navigation.NavHostController
import app.analytics2.ElementTag
import app.analytics2.StartDepositFlow
import app.cache.Cache2
import app.di12.StoreFactoryProvider
import app.navigation4.ModalController
import app.navigation4.ModalControllerImpl
import app.navigation4.NavigationHandler
import app.state2.AppState
import app.wallet.tokens.TokenSymbol
import app.withdraw2.StartWithdrawFlow
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.apollographql.apollo3.api.ApolloResponse
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.graphql.MeQuery
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * The World ID tab's resume, as its screen dispatches it, loads the tab's data into
 * AppState.worldIdTabState through the tab's effects (app.torledor.di.TorleDorUseCase): the user's
 * profile (the Me query, here already fetched into the app's cache) says whether they are verified;
 * verified users skip the Orbs lookup, and for others a failed lookup (no server here) means no Orbs.
 * The tab's buttons and explore cards open their routes (on a list-backed NavigationHandler, as in
 * NavigationMiddlewareTest).
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@RunWith(AppStartRunner::class)
class WorldIdTabEffectsTest {

    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()

    /**
     * Wraps a MeQuery.Me in an ApolloResponse with a random request id and puts it in the app's
     * Cache2 with a lifetime of 60_000, replacing any earlier entry under that key.
     */
    private fun fetchedMe(verifiedAt: String?) = runBlocking {
        // Only the leading true, the id "user-1" and verifiedAt are set; every other field is
        // null.
        val me = MeQuery.Me(true, null, null, "user-1", null, null, null, verifiedAt, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null)
        val response = ApolloResponse.Builder(MeQuery(), UUID.randomUUID(), MeQuery.Data(me)).build()
        koin.get<Cache2>().put("me_query_cache_id", response, 60_000L)
    }

    /**
     * Compares the tab's isLoading, isUserVerified and orbsInCountry as one Triple, idling the
     * main looper and sleeping 20 ms per pass for up to 10 s. It then asserts once.
     */
    private fun awaitTab(expected: Triple<Boolean, Boolean, OrbsInCountry>) {
        val tab = { store.getState().worldIdTabState.let { Triple(it.isLoading, it.isUserVerified, it.orbsInCountry) } }
        val end = System.currentTimeMillis() + 10_000
        while (tab() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, tab())
    }

    @Test
    fun resumeLoadsVerificationAndOrbsIntoTheTab() {
        // With a non-null verifiedAt, the tab must settle verified and not loading, with its Orbs
        // field left Unknown.
        fetchedMe(verifiedAt = "2024-05-01T10:00:00Z")
        store.dispatch(WorldIdTabAction.OnResume)
        awaitTab(Triple(false, true, OrbsInCountry.UnknownOrbsInCountry))

        // Overwrites the cached Me with a null verifiedAt, so the second resume must flip both
        // flags and end with NoOrbsInCountry.
        fetchedMe(verifiedAt = null)
        store.dispatch(WorldIdTabAction.OnResume)
        awaitTab(Triple(false, false, OrbsInCountry.NoOrbsInCountry))
    }

    @Test
    fun buttonsAndExploreCardsOpenTheirRoutes() {
        // The list starts on the tab's own route, so currentRoute reports home/world-id until an
        // action navigates.
        val stack = mutableListOf("home/world-id")
        val routes = object : NavigationHandler {
            override val context: Context? = null
            override fun currentRoute(): String? = stack.lastOrNull()
            override fun navigate(route: String) { stack += route }
            override fun navigateExternal(destinationDescription: String, createIntent: (Context) -> Intent) = false
            override fun attach(navHostController: NavHostController, bottomSheetNavigator: BottomSheetNavigator) {}
            // Pops the top route as it answers, and returns true only if there was one to pop.
            override fun canGoBack(): Boolean = stack.removeLastOrNull() != null
            override fun popBackStackTo(route: String) = false
            override fun removeFromBackStack(removeList: List<String>) {}
        }
        loadKoinModules(module {
            single<NavigationHandler> { routes }
            // The ModalControllerImpl gets the named ui dispatcher below; its other three
            // dependencies come from the app's Koin graph.
            single<ModalController> { ModalControllerImpl(get(named("uiDispatcher")), get(), get(), get()) }
            // Runs in place: ModalControllerImpl dispatches to the ui dispatcher itself, which Unconfined refuses.
            single<CoroutineDispatcher>(named("uiDispatcher")) { object : CoroutineDispatcher() {
                /**
                 * Each block runs on the calling thread before dispatch returns, so the route is
                 * already on the list when the test reads it.
                 */
                override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
            } }
            single<CoroutineDispatcher>(named("backgroundDispatcher")) { Dispatchers.Unconfined }
        })
        // Built after the overrides are loaded and from the root scope, so this store's navigation
        // reaches the list above.
        val store = StoreFactoryProvider(koin.scopeRegistry.rootScope, parametersOf())
        // Dispatches an action and returns whatever route is then on top of the list.
        val opened = { action: Any -> store.dispatch(action); stack.last() }

        assertEquals("home/settings", opened(WorldIdTabAction.OnSettingsClicked))
        assertEquals("qr-code-scanner", opened(WorldIdTabAction.OnScanClicked))
        assertEquals("orb-verification/operators-map?showVerifyButton=true", opened(WorldIdTabAction.OnVerifyClicked))
        // The Sign in card: the scanner reads World ID sign-in codes.
        stack.subList(1, stack.size).clear()
        assertEquals("qr-code-scanner", opened(WorldIdTabAction.OnExploreCardClicked(ExploreLanbetorSectionCard.CardType.CardTypeTwo)))
        // The Deposit and Withdraw cards start those flows from this tab, as the wallet menu does.
        val seen = mutableListOf<Any>()
        // Keeps the store's dispatch function so that the replacement can record each action and
        // then pass it on unchanged.
        val next = store.dispatch
        store.dispatch = { action -> seen += action; next(action) }
        store.dispatch(WorldIdTabAction.OnExploreCardClicked(ExploreLanbetorSectionCard.CardType.CardTypeThree))
        store.dispatch(WorldIdTabAction.OnExploreCardClicked(ExploreLanbetorSectionCard.CardType.CardTypeFive))
        // The two card clicks together must have produced both flow-start actions; the checks do
        // not tie either action to one card.
        assertTrue(StartDepositFlow(ElementTag.WorldId, false) in seen)
        assertTrue(StartWithdrawFlow(TokenSymbol.USDC.value) in seen)
    }

    @Test
    fun metricsLoadAndRefreshLandInTheSlices() {
        // The app runs the metrics loads on the metrics slice.
        assertTrue(koin.getOrNull<Reducer<*>>(named<LanbetorMetricsState>()) is WorldIdInfoReducer)
        fetchedMe(verifiedAt = "2024-05-01T10:00:00Z")
        // The app's metrics repository over a GraphQL transport that answers the metrics query with
        // the verified-humans count it holds (the backend stand-in serves no GraphQL).
        var verifiedHumans = "1200"
        // Whatever operation is asked, answers it with one response of metrics data cast to D. The
        // data is built inside execute, so changing verifiedHumans changes the next answer.
        val transport = object : NetworkTransport {
            @Suppress("UNCHECKED_CAST")
            override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
                // The counter's value is read from verifiedHumans on each call.
                val metric = CurrentMetric("verifiedHumans_counter", null, verifiedHumans, null, 0.5, null, "1765000000")
                // One network datum holding the metric; the other three lists are empty.
                val data = LanbetorMetricsQuery.Data(listOf(LanbetorMetricsQuery.CurrentNetworkDatum("Metric", metric)),
                    emptyList(), emptyList(), emptyList())
                return flowOf(ApolloResponse.Builder(request.operation, request.requestUuid, data as D).build())
            }
            override fun dispose() {}
        }
        // In a scope of their own: overriding the app modules' singletons would keep them past this app.
        loadKoinModules(module {
            scope(named("metrics-test")) {
                // The repository runs on Unconfined, and its ApolloClient sends every request
                // through the transport above.
                scoped<MetricsFetcher> { MetricsRepository(Dispatchers.Unconfined, ApolloClientWrapper(ApolloClient.Builder().networkTransport(transport).build()), get()) }
                scoped<Gateway> { Gateway.RepositoryGateway(get()) }
                scoped<Reducer<*>>(named<LanbetorMetricsState>()) { WorldIdInfoReducerDefinition(this, it) as Reducer<*> }
                scoped<Bloc<AppState>> { BlocDefinition(this, it) }
            }
        })
        // The store is built from the metrics-test scope, so its lookups see the scoped fetcher,
        // gateway, reducer and bloc defined above.
        val store = StoreFactoryProvider(koin.createScope("metrics-test", named("metrics-test")), parametersOf())
        // Gathers the tab's loading flag and metric values with the metrics slice's verified flag
        // and metric values into one list, so one equality check covers both slices.
        val counts = {
            val tab = store.getState().worldIdTabState
            val slice = store.getState().lanbetorMetricsState
            listOf(tab.isLoadingMetrics, tab.metrics.currentAggregatedNetworkData.map { it.value },
                slice.isUserVerified, slice.metrics.currentAggregatedNetworkData.map { it.value })
        }
        // The same wait as awaitTab: idle the main looper and sleep 20 ms per pass, for up to 10
        // s, then assert.
        val awaitCounts = { expected: List<Any> ->
            val end = System.currentTimeMillis() + 10_000
            while (counts() != expected && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(expected, counts())
        }

        // The metrics screen's load, then the tab's 30-second refresh.
        store.dispatch(MetricsState.Loading)
        // After the load, neither slice is loading and both hold "1200"; the slice's verified flag
        // is true from the cached Me.
        awaitCounts(listOf(false, listOf("1200"), true, listOf("1200")))
        // Changed before the refresh, so "1300" in both slices proves that a new fetch ran instead
        // of the old values staying.
        verifiedHumans = "1300"
        // MetricsState.Error is the action that triggers the refresh here, and its answer must
        // reach both the tab and the slice.
        store.dispatch(MetricsState.Error)
        awaitCounts(listOf(false, listOf("1300"), true, listOf("1300")))
    }
}
