package app.di25

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import migration.state.MigrationStore
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Builds a new MigrationStore on every resolution, because MigrationModule registers it with
 * Kind.Factory.
 */
object MigrationViewModelFactory : Function2<Scope2, InstanceContext, Any> {

    override fun invoke(scope: Scope2, parameters: InstanceContext): Any =
        MigrationStore(
            store = scope.get<Store<AppState>>(Store::class, null, null),
            logger = scope.get<Logger2>(null, Logger2::class, null),
            stateSelector = MigrationStateSelector(scope),
            globalScope = scope.getGlobalScope()
        )
}
