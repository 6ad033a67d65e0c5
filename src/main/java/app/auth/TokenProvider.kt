package app.auth

import com.lanbetor.data.networking.tokens.Token

/** A fresh access token, got by signing in again with the stored wallet; Token.EMPTY when that fails. */
interface TokenProvider {
    suspend fun fetchToken(): Token
}
