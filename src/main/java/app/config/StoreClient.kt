package app.config

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Describes the active user configuration as "key:value" pairs, for the logs. */
interface StoreClient {
    suspend fun describeConfiguration(): Either<AppError, String>

    suspend operator fun invoke(): Either<AppError, String> = describeConfiguration()
}
