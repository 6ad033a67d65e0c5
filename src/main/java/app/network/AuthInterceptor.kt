package app.network

import app.functional.Either
import app.logging2.Logger2
import app.tokens.TokenStore
import app.tokens.TokenValidator
import app.wallet4.HasWalletUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token as a bearer token in [authorizationHeaderName]. Only a user who has
 * a wallet has a token to send; a token that fails [tokenValidator] is logged and not sent, and a
 * header the caller set itself is kept.
 */
class AuthInterceptor(
    private val authorizationHeaderName: String,
    private val tokenValidator: TokenValidator,
    private val authTokenStore: TokenStore,
    private val hasWalletUseCase: HasWalletUseCase,
    private val logger: Logger2,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(authorizationHeaderName) != null) return chain.proceed(request)
        val hasWallet = runBlocking { hasWalletUseCase.execute() }
        if (hasWallet !is Either.Right || !hasWallet.value) return chain.proceed(request)
        val token = authTokenStore.get()
        if (!tokenValidator.isValid(token)) {
            logger.logWarning("Access token missing or expired; %s sent without it", request.url.encodedPath)
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(authorizationHeaderName, "Bearer ${token.value}").build())
    }
}
