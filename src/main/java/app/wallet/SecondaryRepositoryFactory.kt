package app.wallet

import app.di.dispatchers.getIoDispatcher
import app.walletconnect.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an AuthRepository from two dependencies resolved by parameter type, followed by the IO
 * dispatcher, in constructor order.
 */
object SecondaryRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository = AuthRepository(
        scope.get(),
        scope.get(),
        scope.getIoDispatcher(),
    )
}
