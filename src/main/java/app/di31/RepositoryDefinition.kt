package app.di31

import app.auth.TokenRepository
import app.di.InstanceContext
import app.di.Scope2
import app.di.dispatchers.getIoDispatcher
import app.signin.SignInUseCase
import app.wallet.WalletStore

/**
 * resolveService fills the second TokenRepository argument from this same scope, between the
 * dispatcher and SignInUseCase.
 */
public val RepositoryDefinition: Function2<Scope2, InstanceContext, TokenRepository> = { scope, _ ->
    TokenRepository(
        getIoDispatcher(scope),
        resolveService(scope),
        scope.get(null, SignInUseCase::class, null) as SignInUseCase,
        scope.get(null, WalletStore::class, null) as WalletStore
    )
}
