/*
 * Checks how the async middleware turns the effects returned by a processing function into later
 * dispatches: each test builds a store whose list state records every action reduced, dispatches
 * one action and compares the recorded list. The middleware runs on Dispatchers.Unconfined, so the
 * effects tested here have finished by the time dispatch returns and the state can be read right
 * after it.
 */
package app.store.middleware

import app.bloc.CombinedReducer
import app.bloc.Reducer
import app.functional.Either
import app.result.ResultEffect
import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import effects.Effects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reduxkotlin.Store
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.createStore

class AsyncMiddlewareTest {

    /** A store whose state is every action its reducer has seen, in order. */
    private fun storeWith(process: (Any) -> StoreEffect): Store<List<Any>> {
        val middleware = object : AsyncMiddleware<List<Any>>(Dispatchers.Unconfined) {
            override fun process(action: Any): StoreEffect = process(action)
        }
        // toMiddleware takes a Store<Any>, while the store built here is typed on List<Any>, so
        // the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        return createStore(
            { state: List<Any>, action: Any -> state + action },
            emptyList(),
            applyMiddleware({ store -> middleware.toMiddleware(store as Store<Any>) }),
        )
    }

    /**
     * The state argument is ignored, so the combined reducer below can be called with null as its
     * state.
     */
    private fun reducer(effect: (Any) -> StoreEffect) = object : Reducer<Any?> {
        override fun reduce(state: Any?, action: Any): StoreEffect = effect(action)
    }

    @Test
    fun reducersEffectsDispatchAfterTheActionInTheirOrder() {
        val reducers = CombinedReducer(
            arrayOf(
                reducer { if (it == "start") Effects.action { "a" } else StoreEffect.NoEffect },
                reducer { if (it == "start") Effects.combine(Effects.action { "b" }, Effects.action { "c" }) else StoreEffect.NoEffect },
            )
        )
        val store = storeWith { reducers.reduce(null, it) }

        store.dispatch("start")

        // The action itself is recorded first, then the first reducer's effect, then the second
        // reducer's combined actions in their listed order.
        assertEquals(listOf("start", "a", "b", "c"), store.getState())
    }

    @Test
    fun aLeftUnwrappedInABackgroundBlockEndsItWithErrorOccurred() {
        val store = storeWith {
            if (it == "load") {
                Effects.launch {
                    // The Left stops the block at unwrap, so "loaded" is never dispatched and the
                    // error arrives as ScreenState.ErrorOccurred instead.
                    unwrap(Either.Left(AppError.ReceiverNullError))
                    "loaded"
                }
            } else {
                StoreEffect.NoEffect
            }
        }

        store.dispatch("load")

        assertEquals(listOf("load", ScreenState.ErrorOccurred(AppError.ReceiverNullError)), store.getState())
    }

    @Test
    fun aLeftResultEndsWithErrorOccurred() {
        val store = storeWith {
            if (it == "load") StoreEffect.Result(ResultEffect { Either.Left(AppError.ReceiverNullError) }) else StoreEffect.NoEffect
        }

        store.dispatch("load")

        assertEquals(listOf("load", ScreenState.ErrorOccurred(AppError.ReceiverNullError)), store.getState())
    }

    @Test
    fun aStreamRunsUntilCancelledByItsKey() {
        // The extra buffer lets tryEmit succeed without suspending.
        val updates = MutableSharedFlow<Any?>(extraBufferCapacity = 4)
        val store = storeWith {
            when (it) {
                "watch" -> Effects.cancellable("updates", updates)
                "stop" -> StoreEffect.CancelStream("updates")
                else -> StoreEffect.NoEffect
            }
        }

        store.dispatch("watch")
        updates.tryEmit(1)
        store.dispatch("stop")
        // Emitted after the stream keyed "updates" was cancelled, so 2 is not recorded.
        updates.tryEmit(2)

        assertEquals(listOf("watch", 1, "stop"), store.getState())
    }
}
