package app.di.modules2

import app.di.context.InstanceContext
import app.di.scope.Scope2
import app.drops.ClaimPointUseCase
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller

object ClientDefinition : Function2<Scope2, InstanceContext, ClaimPointUseCase> {
    /**
     * ClaimPointImpl takes the repository, status poller and logger positionally; each invoke
     * resolves them from scope and ignores context.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): ClaimPointUseCase =
        ClaimPointUseCase.ClaimPointImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
