package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.ReservePointSource
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller

object ControllerDefinition : Function2<Scope2, InstanceContext, ReservePointSource> {
    /**
     * Builds ReservePointSourceImpl from a repository, a status poller and a logger taken from
     * scope; the InstanceContext argument is ignored.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): ReservePointSource =
        ReservePointSource.ReservePointSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
