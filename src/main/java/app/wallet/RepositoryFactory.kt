package app.wallet

import app.di.dispatchers.getIoDispatcher
import app.walletconnect.PrecheckRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a PrecheckRepository from two type-inferred gets and then the IO dispatcher. The position
 * of each get decides which type it requests.
 */
object RepositoryFactory : (Scope, ParametersHolder) -> PrecheckRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrecheckRepository = PrecheckRepository(
        scope.get(),
        scope.get(),
        scope.getIoDispatcher(),
    )
}
