package app.wallet

import app.di.dispatchers.getIoDispatcher
import app.marble.cache.MarbleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a MarbleRepository with the IO dispatcher first, followed by four arguments that Koin
 * resolves by each constructor parameter's type.
 */
object PreferenceRepositoryFactory : (Scope, ParametersHolder) -> MarbleRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarbleRepository = MarbleRepository(
        scope.getIoDispatcher(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
