/*
 * Checks that a Bloc used as redux middleware runs every dispatched action through its reducers,
 * dispatches the effect they return and logs a reducer that throws. storeWith gives the store a
 * reducer that only appends each action to a list, so the state records the order of actions. The
 * logger is a reflection proxy that collects the throwables passed to logFailure in failures.
 */
package app.bloc

import app.logging2.Logger2
import app.store.middleware.StoreEffect
import effects.Effects
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reduxkotlin.Store
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.createStore

class BlocMiddlewareTest {
    private val failures = mutableListOf<Throwable?>()

    /**
     * The handler returns null for every Logger2 call and records only logFailure's first
     * argument, so failures holds exactly what the bloc reported.
     */
    private val logger = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, method, args ->
        if (method.name == "logFailure") failures += args[0] as Throwable?
        null
    } as Logger2

    /** A store whose state is every action its reducer has seen, with the bloc as middleware. */
    private fun storeWith(vararg reducers: Reducer<Any?>): Store<List<Any>> {
        // Dispatchers.Unconfined starts effect work on the dispatching thread, and the assertions
        // made right after dispatch rely on this.
        val bloc = Bloc<Any>(Dispatchers.Unconfined, logger, CombinedReducer(arrayOf(*reducers)))
        @Suppress("UNCHECKED_CAST")
        return createStore(
            { state: List<Any>, action: Any -> state + action },
            emptyList(),
            applyMiddleware({ store -> MiddlewareFactory(store as Store<Any>, bloc) }),
        )
    }

    @Test
    fun reducersSeeTheStateWithTheActionAndTheirEffectIsDispatched() {
        val seen = mutableListOf<Any?>()
        val store = storeWith(object : Reducer<Any?> {
            override fun reduce(state: Any?, action: Any): StoreEffect {
                seen += state
                return if (action == "open") Effects.action { "opened" } else StoreEffect.NoEffect
            }
        })

        store.dispatch("open")

        assertEquals(listOf("open", "opened"), store.getState())
        // First reduce sees ["open"] because the store has already appended the action; the effect
        // dispatches "opened", so the second reduce sees both, returns NoEffect and ends the
        // chain.
        assertEquals(listOf(listOf("open"), listOf("open", "opened")), seen)
    }

    @Test
    fun aFailingReducerIsLoggedAndTheActionStillReachesTheStore() {
        val error = IllegalStateException("broken")
        val store = storeWith(object : Reducer<Any?> {
            override fun reduce(state: Any?, action: Any): StoreEffect = throw error
        })

        val result = store.dispatch("open")

        assertEquals(listOf("open"), store.getState())
        // Even though the reducer threw, dispatch still returns the store's normal Unit result.
        assertEquals(Unit, result)
        assertEquals(listOf<Throwable?>(error), failures)
    }
}
