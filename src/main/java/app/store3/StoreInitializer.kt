package app.store3

import org.reduxkotlin.Store

/** Is handed the app's store once it has been created, before anything dispatches to it. */
interface StoreInitializer<State> {
    fun initialize(store: Store<State>)
}
