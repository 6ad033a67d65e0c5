/*
 * Koin definition that builds ReserveGrantSourceImpl from the DropsRepository,
 * TransactionStatusPoller and Logger2 in scope, the same three dependencies the point reservation
 * and claim definitions use.
 */
package app.di.modules2

import app.drops.ReserveGrantSource
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProcessorDefinition : Function2<Scope, ParametersHolder, ReserveGrantSource> {
    /**
     * Lookups pass no qualifier and no parameters, so each one resolves the scope's default
     * definition of its type.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): ReserveGrantSource =
        ReserveGrantSource.ReserveGrantSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
