package app.di31

import app.auth.TokenRepository
import app.di.dispatchers.getIoDispatcher
import app.signin.SignInUseCase
import app.wallet.WalletStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * getAccessToken fills the second TokenRepository argument (the "access_token" TokenStore) from this
 * same scope, between the dispatcher and WalletStore.
 */
internal val RepositoryDefinition: Function2<Scope, ParametersHolder, TokenRepository> = { scope, _ ->
    TokenRepository(
        scope.getIoDispatcher(),
        scope.getAccessToken(),
        scope.get(null, WalletStore::class, null) as WalletStore,
        scope.get(null, SignInUseCase::class, null) as SignInUseCase
    )
}
