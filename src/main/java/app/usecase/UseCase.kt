package app.usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A job without input that succeeds or fails with an [AppError]. */
interface UseCase {
    /** Runs the job. An implementation overrides this or [invoke]; each defaults to the other. */
    suspend fun execute(): Either<AppError, Unit> = invoke()

    /** The same job, called as a function. */
    suspend operator fun invoke(): Either<AppError, Unit> = execute()

    /** A job on a request of type [R] that succeeds or fails with an [AppError]. */
    interface Middleware<in R> {
        /** Runs the job on [request]. An implementation overrides this or [invoke]; each defaults to the other. */
        suspend fun execute(request: R): Either<AppError, Unit> = invoke(request)

        /** The same job, called as a function. */
        suspend operator fun invoke(request: R): Either<AppError, Unit> = execute(request)
    }
}
