/*
 * Builds an AuthInterceptor whose header name comes from AuthInterceptorFactory.resolve on this
 * scope and whose token store is the one qualified as access_token, with the validator, wallet
 * check and logger resolved by type.
 */
package app.di31

import app.tokens.TokenStore as AuthTokenStore
import app.wallet4.HasWalletUseCase as HasWalletUseCaseHolder
import app.logging2.Logger2
import app.network.AuthInterceptor
import app.tokens.TokenValidator
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ApiServiceProvider: Definition<AuthInterceptor> = {
    AuthInterceptor(
        authorizationHeaderName = AuthInterceptorFactory.resolve(this),
        tokenValidator = get<TokenValidator>(),
        authTokenStore = get<AuthTokenStore>(named("access_token")),
        hasWalletUseCase = get<HasWalletUseCaseHolder>(),
        logger = get<Logger2>(),
    )
}
