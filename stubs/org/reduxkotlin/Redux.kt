// Stand-in for the redux-kotlin library (org.reduxkotlin), which no registry here serves.
// Written from the app's callers: a store that really reduces its state, notifies its
// subscribers, and runs middleware; enhancers and compose really compose.
package org.reduxkotlin

/** Takes the current state and an action, returns the next state. */
typealias Reducer<State> = (State, Any) -> State

/** Sends an action through the middleware chain to the reducer; returns what the chain returns. */
typealias Dispatcher = (Any) -> Any

typealias GetState<State> = () -> State

/** Called after every dispatch. */
typealias StoreSubscriber = () -> Unit

/** Calling it unsubscribes. */
typealias StoreSubscription = () -> Unit

/** Builds a store from a reducer, a preloaded state and an (already applied) enhancer. */
typealias StoreCreator<State> = (Reducer<State>, State, Any?) -> Store<State>

/** Wraps a store creator, returning one that builds an enhanced store. */
typealias StoreEnhancer<State> = (StoreCreator<State>) -> StoreCreator<State>

/** Sees each action with the store, and decides whether and how to hand it to the next dispatcher. */
typealias Middleware<State> = (Store<State>) -> (Dispatcher) -> Dispatcher

interface Store<State> {
    val getState: GetState<State>
    var dispatch: Dispatcher
    val subscribe: (StoreSubscriber) -> StoreSubscription
}

/**
 * A store holding [preloadedState], reduced by [reducer]. With an [enhancer], the enhancer gets
 * the plain creator and builds the store.
 */
fun <State> createStore(
    reducer: Reducer<State>,
    preloadedState: State,
    enhancer: StoreEnhancer<State>? = null,
): Store<State> {
    if (enhancer != null) {
        return enhancer { r, s, _ -> createStore(r, s) }(reducer, preloadedState, null)
    }
    return BasicStore(reducer, preloadedState)
}

private class BasicStore<State>(
    private val reducer: Reducer<State>,
    preloadedState: State,
) : Store<State> {
    private val lock = Any()
    private var currentState: State = preloadedState
    private var isDispatching = false
    private var subscribers: List<StoreSubscriber> = emptyList()

    override val getState: GetState<State> = {
        synchronized(lock) {
            check(!isDispatching) { "The state may not be read while the reducer runs." }
            currentState
        }
    }

    override var dispatch: Dispatcher = { action ->
        synchronized(lock) {
            check(!isDispatching) { "Reducers may not dispatch actions." }
            isDispatching = true
            try {
                currentState = reducer(currentState, action)
            } finally {
                isDispatching = false
            }
        }
        // A copy of the list as it stands, so subscribing or unsubscribing from a listener
        // takes effect from the next dispatch.
        val listeners = synchronized(lock) { subscribers }
        listeners.forEach { it() }
        action
    }

    override val subscribe: (StoreSubscriber) -> StoreSubscription = { subscriber ->
        synchronized(lock) { subscribers = subscribers + subscriber }
        var subscribed = true
        val subscription: StoreSubscription = {
            synchronized(lock) {
                if (subscribed) {
                    subscribed = false
                    val index = subscribers.indexOfFirst { it === subscriber }
                    if (index >= 0) subscribers = subscribers.filterIndexed { i, _ -> i != index }
                }
            }
        }
        subscription
    }
}

/**
 * An enhancer that runs each dispatched action through [middlewares], the first listed seeing it
 * first, before it reaches the store's own dispatch. Middleware that dispatch through the store
 * they were given go through the whole chain again.
 */
fun <State> applyMiddleware(vararg middlewares: Middleware<State>): StoreEnhancer<State> =
    { storeCreator ->
        { reducer, preloadedState, enhancer ->
            val store = storeCreator(reducer, preloadedState, enhancer)
            val storeDispatch = store.dispatch
            store.dispatch = { _ ->
                throw IllegalStateException("Dispatching while the middleware is being set up is not allowed.")
            }
            val chain = middlewares.map { middleware -> middleware(store) }
            store.dispatch = compose(chain)(storeDispatch)
            store
        }
    }

/** Composes functions right to left: compose(f, g)(x) is f(g(x)). With none, the identity. */
fun <T> compose(vararg functions: (T) -> T): (T) -> T = compose(functions.asList())

private fun <T> compose(functions: List<(T) -> T>): (T) -> T =
    { x -> functions.foldRight(x) { f, composed -> f(composed) } }
