package app.interceptors

import app.auth.TokenProvider
import app.tokens.TokenStore
import app.tokens.TokenValidator
import com.lanbetor.data.networking.tokens.Token
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the bearer token of the stored access token to every request. While no token is stored,
 * or when the caller set its own Authorization header, the request goes out unchanged.
 * A stored token that [tokenValidator] finds expired is first refreshed through [tokenProvider]
 * (a new sign-in challenge solved with the wallet), and a request answered 401 is sent once more
 * with a refreshed token. A refused refresh clears the stored token: the user is signed out.
 */
class AuthorizationInterceptor(
    private val tokenStore: TokenStore,
    private val tokenValidator: TokenValidator,
    private val tokenProvider: () -> TokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var token = tokenStore.get()
        if (token.value.isEmpty() || request.header(HEADER) != null) return chain.proceed(request)
        if (!tokenValidator.isValid(token)) token = refresh(token)
        val response = chain.proceed(request.withToken(token))
        if (response.code != 401 || token.value.isEmpty()) return response
        response.close()
        return chain.proceed(request.withToken(refresh(token)))
    }

    /** A new token in place of [stale], unless another request has already replaced it. */
    private fun refresh(stale: Token): Token = synchronized(this) {
        tokenStore.get().takeIf { it != stale && tokenValidator.isValid(it) }
            ?: runBlocking { tokenProvider().fetchToken() }.also { if (it.value.isEmpty()) tokenStore.clear() }
    }

    private fun Request.withToken(token: Token): Request =
        if (token.value.isEmpty()) this else newBuilder().header(HEADER, "Bearer ${token.value}").build()

    companion object {
        const val HEADER = "Authorization"
    }
}
