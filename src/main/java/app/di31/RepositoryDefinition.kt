package app.di31

import app.auth.TokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.dispatchers.getIoDispatcher
import app.signin.SignInUseCase
import app.wallet.WalletStore

/**
 * resolveService fills the second TokenRepository argument from this same scope, between the
 * dispatcher and SignInUseCase.
 */
public val RepositoryDefinition: Function2<Scope, ParametersHolder, TokenRepository> = { scope, _ ->
    TokenRepository(
        scope.getIoDispatcher(),
        resolveService(scope),
        scope.get<SignInUseCase>(SignInUseCase::class, null, null),
        scope.get<WalletStore>(WalletStore::class, null, null)
    )
}
