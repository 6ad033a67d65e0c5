package app.di31

import app.auth.TokenRepository
import app.di.dispatchers.getIoDispatcher
import app.signin.SignInUseCase
import app.wallet.WalletStore
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * resolveService fills the second TokenRepository argument from this same scope, between the
 * dispatcher and SignInUseCase.
 */
public val RepositoryDefinition: Function2<Scope2, InstanceContext, TokenRepository> = { scope, _ ->
    TokenRepository(
        scope.getIoDispatcher(),
        resolveService(scope),
        scope.get(null, SignInUseCase::class, null) as SignInUseCase,
        scope.get(null, WalletStore::class, null) as WalletStore
    )
}
