/*
 * Builds a MigrationStore from a Koin scope, taking the app store, the logger and the global scope
 * from it and giving it a MigrationStateSelector bound to that same scope.
 */
package app.di25

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import migration.state.MigrationStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object MigrationViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The parameters holder is not read, and each call constructs a new store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        MigrationStore(
            store = scope.get<Store<AppState>>(Store::class, null, null),
            logger = scope.get<Logger2>(null, Logger2::class, null),
            stateSelector = MigrationStateSelector(scope),
            globalScope = scope.getGlobalScope()
        )
}
