package app.config

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** Loads the user configuration at app start: every configuration source prepares once. */
interface LoadInitialUserConfiguration {
    suspend fun start(): Either<AppError, Unit>

    suspend operator fun invoke(): Either<AppError, Unit> = start()
}
