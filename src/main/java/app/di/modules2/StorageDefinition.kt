package app.di.modules2

import app.drops.ClaimWelcomeGrantUseCase
import app.drops.data.DropsRepository
import app.logging2.Logger2
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

object StorageDefinition : Function2<Scope2, InstanceContext, ClaimWelcomeGrantUseCase> {
    /**
     * Unlike ValidatorDefinition, no TransactionStatusPoller is passed; only the repository and
     * logger are resolved.
     */
    override fun invoke(scope: Scope2, context: InstanceContext): ClaimWelcomeGrantUseCase {
        return ClaimWelcomeGrantUseCase.ClaimWelcomeGrantImpl(
            scope.get<DropsRepository>(null, null),
            scope.get<Logger2>(null, null)
        )
    }
}
