package app.di31

import app.auth2.AuthStateChecker
import app.di.InstanceContext
import app.di.Scope2
import app.tokens.TokenStore
import app.di.callforms.QualifierFactory
import app.di.callforms.get

/**
 * The "access_token" qualifier chooses which TokenStore backs this checker.
 */
public val AccessTokenServiceDefinition: Function2<Scope2, InstanceContext, AuthStateChecker> = { scope, _ ->
    val tokenStore = scope.get(null, TokenStore::class, QualifierFactory.stringKey("access_token")) as TokenStore
    AuthStateChecker(tokenStore)
}
