package app.di25

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.store.Store
import di.parameters.InstanceContext
import di.scope.Scope2
import migration.state.MigrationStore

/**
 * Builds a new MigrationStore on every resolution, because MigrationModule registers it with
 * Kind.Factory.
 */
object MigrationViewModelFactory : Function2<Scope2, InstanceContext, Any> {

    override fun invoke(scope: Scope2, parameters: InstanceContext): Any =
        MigrationStore(
            store = scope.get<Store>(null, Store::class, null),
            logger = scope.get<Logger2>(null, Logger2::class, null),
            stateSelector = MigrationStateSelector(scope),
            applicationScope = scope.getGlobalScope()
        )
}
