package store

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.GetState
import org.reduxkotlin.Store
import org.reduxkotlin.StoreSubscriber
import org.reduxkotlin.StoreSubscription

/**
 * The store as the last enhancer hands it out: reading the state, dispatching and subscribing
 * all take one lock, so the store can be used from any thread.
 */
class WrappedStore<State>(private val store: Store<State>) : Store<State> {
    private val lock = Any()

    override val getState: GetState<State> = { synchronized(lock) { store.getState() } }

    override var dispatch: Dispatcher = { action -> synchronized(lock) { store.dispatch(action) } }

    override val subscribe: (StoreSubscriber) -> StoreSubscription = { subscriber ->
        synchronized(lock) { store.subscribe(subscriber) }
    }
}
