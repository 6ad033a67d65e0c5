package app.store

import app.logging2.Logger2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reduxkotlin.createStore

/** A view store computes its first state before its listener subscribes; a store change made in between is not lost. */
class BaseViewStoreTest {
    @Test
    fun aChangeWhileTheFirstStateIsComputedIsTaken() {
        val store = StoreAdapter(createStore({ state: Int, action: Any -> state + action as Int }, 0))
        val logger = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, _, _ -> null } as Logger2
        // The first state is mapped from 0 while the store moves on to 1 (as a load that lands meanwhile).
        val view = BaseViewStore<Int, Int>(store, logger, { first -> store.getReducer()(1); first }, { it })
        assertEquals(1, view.stateHolder.value)
    }
}
