/*
 * Koin definition that builds ClaimWelcomeGrantImpl from the DropsRepository and Logger2 in scope.
 */
package app.di.modules2

import app.drops.ClaimWelcomeGrantUseCase
import app.drops.data.DropsRepository
import app.logging2.Logger2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object StorageDefinition : Function2<Scope, ParametersHolder, ClaimWelcomeGrantUseCase> {
    override fun invoke(scope: Scope, context: ParametersHolder): ClaimWelcomeGrantUseCase {
        // Unlike the other claim definitions, this one resolves no TransactionStatusPoller, and it
        // ignores passed parameters.
        return ClaimWelcomeGrantUseCase.ClaimWelcomeGrantImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<Logger2>(null, null)
        )
    }
}
