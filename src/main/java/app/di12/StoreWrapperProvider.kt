package app.di12

import app.state2.AppState
import app.store.StoreAdapter
import hh0.a_2
import kh0.d_2
import org.reduxkotlin.Store

/**
 * The store is looked up by the raw Store class; the AppState type argument is not part of that
 * key.
 */
object StoreWrapperProvider : Function2<d_2, a_2, StoreAdapter<*>> {
    override operator fun invoke(scope: d_2, params: a_2): StoreAdapter<*> =
        StoreAdapter(scope.get<Store<AppState>>(Store::class, null, null))
}
