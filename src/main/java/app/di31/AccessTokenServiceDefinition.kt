package app.di31

import app.auth2.AuthStateChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tokens.TokenStore
import org.koin.core.qualifier.named

/**
 * The "access_token" qualifier chooses which TokenStore backs this checker.
 */
public val AccessTokenServiceDefinition: Function2<Scope, ParametersHolder, AuthStateChecker> = { scope, _ ->
    val tokenStore = scope.get<TokenStore>(TokenStore::class, named("access_token"), null)
    AuthStateChecker(tokenStore)
}
