package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.ReservePointSource
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller

object ControllerDefinition : Function2<Scope, ParametersHolder, ReservePointSource> {
    /**
     * Builds ReservePointSourceImpl from a repository, a status poller and a logger taken from
     * scope; the ParametersHolder argument is ignored.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): ReservePointSource =
        ReservePointSource.ReservePointSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
