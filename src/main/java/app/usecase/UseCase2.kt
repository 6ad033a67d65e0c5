package app.usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A query without input: a [T], or the [AppError] that kept it from one. */
interface UseCase2<out T> {
    suspend fun execute(): Either<AppError, T>

    suspend operator fun invoke(): Either<AppError, T> = execute()
}
