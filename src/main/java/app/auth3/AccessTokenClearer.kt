/*
 * Clears the injected token store and returns Right(Unit) once clear() returns; no outcome of the
 * clear is mapped to a Left.
 */
package app.auth3

import app.functional.Either
import app.identity.query.AccessTokenDropper
import app.tokens.TokenStore
import com.lanbetor.domain.common.error.AppError

class AccessTokenClearer(
  private val accessTokenStore: TokenStore,
) : AccessTokenDropper {

  override suspend fun drop(): Either<AppError, Unit> {
    accessTokenStore.clear()

    return Either.Right(Unit)
  }
}
