/*
 * Koin definition that builds ClaimGrantUseCase.Impl from the DropsRepository,
 * TransactionStatusPoller and Logger2 resolved in scope.
 */
package app.di.modules2

import app.drops.ClaimGrantUseCase
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ValidatorDefinition : Function2<Scope, ParametersHolder, ClaimGrantUseCase> {
    /**
     * The ParametersHolder is unused, and scope.get throws if any of the three types has no
     * definition.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): ClaimGrantUseCase =
        ClaimGrantUseCase.Impl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
