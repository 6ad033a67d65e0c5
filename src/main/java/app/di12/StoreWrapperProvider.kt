/*
 * Wraps the Store<AppState> resolved from the scope in a new StoreAdapter on every call and leaves
 * the parameters unused.
 */
package app.di12

import app.state2.AppState
import app.store.StoreAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.reduxkotlin.Store

object StoreWrapperProvider : Function2<Scope, ParametersHolder, StoreAdapter<*>> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): StoreAdapter<*> =
        StoreAdapter(scope.get<Store<AppState>>(Store::class, null, null))
}
