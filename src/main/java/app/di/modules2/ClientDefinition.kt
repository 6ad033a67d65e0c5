/*
 * Koin definition that builds ClaimPointImpl from the DropsRepository, TransactionStatusPoller and
 * Logger2 resolved in the given scope.
 */
package app.di.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.drops.ClaimPointUseCase
import app.drops.data.DropsRepository
import app.logging2.Logger2
import app.transaction.status.TransactionStatusPoller

object ClientDefinition : Function2<Scope, ParametersHolder, ClaimPointUseCase> {
    /**
     * Parameters are ignored and each lookup uses no qualifier, so a type with no definition in
     * scope makes scope.get throw.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): ClaimPointUseCase =
        ClaimPointUseCase.ClaimPointImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<TransactionStatusPoller>(null, null),
            scope.get<Logger2>(null, null),
        )
}
