package app.config

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * Fetches the user configuration again from every source, whether or not it was loaded before
 * (the implementation names this stop: each source is released, which refetches).
 */
interface ReloadUserConfiguration {
    suspend fun stop(): Either<AppError, Unit>

    // The names callers use for it.
    suspend fun reload(): Either<AppError, Unit> = stop()
    suspend operator fun invoke(): Either<AppError, Unit> = stop()
}
