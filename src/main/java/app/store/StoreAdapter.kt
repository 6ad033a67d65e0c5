/*
 * Adapts a reduxkotlin Store to the app's Store interface by capturing its getState, dispatch and
 * subscribe functions once at construction and returning them from the interface members. select
 * wraps the adapter in a SelectedStore to expose a projected view of the state.
 */
package app.store

import arrow.optics.Getter as PropertyAccessor

class StoreAdapter<State : Any>(private val store: org.reduxkotlin.Store<State>) : Store<State> {

    private val stateFunction: () -> State = store.getState
    private var reducerFunction: (Any) -> Any = store.dispatch
    private val middlewareFunction: (() -> Unit) -> () -> Unit = store.subscribe

    /**
     * The unchecked cast lets a typed store serve as the base of a SelectedStore, whose selector
     * works on Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun select(
        stateSelector: PropertyAccessor<Any, Any>
    ): SelectedStore = SelectedStore(stateSelector, this as Store<Any>)

    override fun getMiddleware(): (() -> Unit) -> () -> Unit = middlewareFunction

    override fun getReducer(): (Any) -> Any = reducerFunction

    override val stateProvider: () -> State
        get() = stateFunction

    /**
     * stateProvider hands out the getState function itself, while state calls it on each read.
     */
    override val state: State
        get() = stateFunction.invoke()
}
