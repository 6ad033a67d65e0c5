package app.worldtab

import android.os.Looper
import app.cache.Cache2
import app.state2.AppState
import com.apollographql.apollo3.api.ApolloResponse
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.graphql.MeQuery
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf

/**
 * The World ID tab's resume, as its screen dispatches it, loads the tab's data into
 * AppState.worldIdTabState through the tab's effects (app.torledor.di.TorleDorUseCase): the user's
 * profile (the Me query, here already fetched into the app's cache) says whether they are verified;
 * verified users skip the Orbs lookup, and for others a failed lookup (no server here) means no Orbs.
 */
@RunWith(AppStartRunner::class)
class WorldIdTabEffectsTest {

    private val koin = GlobalContext.get()
    private val store = koin.get<Store<AppState>>()

    private fun fetchedMe(verifiedAt: String?) = runBlocking {
        val me = MeQuery.Me(true, null, null, "user-1", null, null, null, verifiedAt, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null)
        val response = ApolloResponse.Builder(MeQuery(), UUID.randomUUID(), MeQuery.Data(me)).build()
        koin.get<Cache2>().put("me_query_cache_id", response, 60_000L)
    }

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
        fetchedMe(verifiedAt = "2024-05-01T10:00:00Z")
        store.dispatch(WorldIdTabAction.OnResume)
        awaitTab(Triple(false, true, OrbsInCountry.UnknownOrbsInCountry))

        fetchedMe(verifiedAt = null)
        store.dispatch(WorldIdTabAction.OnResume)
        awaitTab(Triple(false, false, OrbsInCountry.NoOrbsInCountry))
    }
}
