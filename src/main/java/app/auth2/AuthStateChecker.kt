/*
 * Reports whether a user is logged in by checking whether the stored token differs from
 * Token.EMPTY, always as a Right, never a Left.
 */
package app.auth2

import app.auth.HasAccessToken as LoginStatusProvider
import app.functional.Either
import app.tokens.TokenStore
import com.lanbetor.data.networking.tokens.Token
import com.lanbetor.domain.common.error.AppError

// AUTHENTICATION
class AuthStateChecker(private val tokenStore: TokenStore): LoginStatusProvider {

    override suspend fun execute(): Either<AppError, Boolean> {
        val token = tokenStore.get()
        return Either.Right(token != Token.EMPTY)
    }
}
