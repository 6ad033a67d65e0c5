/*
 * Presents a projection of another store: reads of the state apply a getter to the wrapped store's
 * state, while subscriptions and dispatches pass straight through to it.
 */
package app.store

import arrow.optics.Getter as PropertyAccessor

class SelectedStore(
    private val middleware: PropertyAccessor<Any, Any>,
    private val reducer: Store<Any>
) : Store<Any> {

    /**
     * Chaining works outward in: selecting g on a store already selected with f yields g applied
     * to f of the root state.
     */
    override fun select(
        stateSelector: PropertyAccessor<Any, Any>
    ): SelectedStore = SelectedStore(stateSelector, this)

    override fun getMiddleware(): (() -> Unit) -> () -> Unit = reducer.getMiddleware()

    override fun getReducer(): (Any) -> Any = reducer.getReducer()

    // applies the selector to the state of the wrapped store
    override val stateProvider: () -> Any
        get() = { middleware.get(reducer.stateProvider.invoke()) }

    /**
     * Evaluated on each read, so it reflects the wrapped store's current state.
     */
    override val state: Any
        get() = stateProvider()
}
