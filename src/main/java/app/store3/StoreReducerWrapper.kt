/*
 * Adapts a three-argument store factory so that each store it builds is returned inside a
 * WrappedStore, with the reducer and both arguments passed through unchanged.
 */
package app.store3

import org.reduxkotlin.Store
import store.WrappedStore

class StoreReducerWrapper(
    val storeFactory: ((Any?, Any?) -> Any?, Any?, Any?) -> Store<Any?>
) : ((Any?, Any?) -> Any?, Any?, Any?) -> WrappedStore<Any?> {
    override fun invoke(reducer: (Any?, Any?) -> Any?, p1: Any?, p2: Any?): WrappedStore<Any?> {
        val store = storeFactory.invoke(reducer, p1, p2)
        return WrappedStore<Any?>(store)
    }
}
