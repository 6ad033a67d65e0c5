package app.identity.query

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Forgets the backend access token of the signed-in user. */
interface AccessTokenDropper {
    suspend fun drop(): Either<AppError, Unit>
}
