/*
 * A Koin factory for AuthStateChecker. It looks up the TokenStore bound under the string key
 * "access_token", passes that store to the checker, and ignores any parameters.
 */
package app.di31

import app.auth2.AuthStateChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tokens.TokenStore
import app.di.callforms.QualifierFactory
import app.di.callforms.get

public val AccessTokenServiceDefinition: Function2<Scope, ParametersHolder, AuthStateChecker> = { scope, _ ->
    val tokenStore = scope.get(null, TokenStore::class, QualifierFactory.stringKey("access_token")) as TokenStore
    AuthStateChecker(tokenStore)
}
