package app.store

import arrow.optics.Getter

/**
 * The app's view of the state store: read the state, dispatch actions, listen for changes, and
 * narrow the state with a selector. [StoreAdapter] backs it with the redux store; [SelectedStore]
 * narrows another store.
 */
interface Store<State> {
    /** A store whose state is this store's state passed through [stateSelector]. */
    fun select(stateSelector: Getter<Any, Any>): SelectedStore

    /** Subscribes a listener to state changes; the returned function unsubscribes it. */
    fun getMiddleware(): (() -> Unit) -> () -> Unit

    /** The dispatch function: sends an action through the middleware to the reducer. */
    fun getReducer(): (Any) -> Any

    val stateProvider: () -> State

    val state: State
}
