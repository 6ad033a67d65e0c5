/*
 * Turns a store-creating function into a StoreReducerWrapper, which wraps each store it creates in
 * a WrappedStore.
 */
package app.store3

import org.reduxkotlin.Store

object StoreWrapperFactory : (((Any?, Any?) -> Any?, Any?, Any?) -> Store<Any?>) -> StoreReducerWrapper {
    override fun invoke(
        storeCreator: ((Any?, Any?) -> Any?, Any?, Any?) -> Store<Any?>
    ): StoreReducerWrapper = StoreReducerWrapper(storeCreator)
}
