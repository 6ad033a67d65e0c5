package app.auth

import app.tokens.TokenStore

/**
 * Builds the Authorization header value from the stored access token; while no token is stored
 * there is no header.
 */
class AuthorizationHeaderProvider(private val tokenStore: TokenStore) {
    fun authorizationHeader(): String? {
        val token = tokenStore.get().value
        return if (token.isEmpty()) null else "Bearer $token"
    }
}
