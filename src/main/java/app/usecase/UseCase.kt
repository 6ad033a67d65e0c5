package app.usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A job without input that succeeds or fails with an [AppError]. */
interface UseCase {
    suspend fun execute(): Either<AppError, Unit>

    /** A job on a request of type [R] that succeeds or fails with an [AppError]. */
    interface Middleware<in R> {
        suspend fun execute(request: R): Either<AppError, Unit>
    }
}
