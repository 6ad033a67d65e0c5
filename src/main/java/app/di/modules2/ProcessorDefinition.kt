package app.di.modules2

import app.drops.ReserveGrantSource
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object ProcessorDefinition : Function2<Scope2, InstanceContext, ReserveGrantSource> {
    /**
     * Resolves the same three dependencies as ValidatorDefinition, in the same order, but builds a
     * ReserveGrantSourceImpl.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): ReserveGrantSource =
        ReserveGrantSource.ReserveGrantSourceImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
