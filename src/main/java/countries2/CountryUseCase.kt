package countries2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/**
 * The form the country queries take (their files import it as `UseCase`): a query without input
 * that gives a [T] or the [AppError] that kept it from one.
 */
interface CountryUseCase<out T> {
    suspend fun fetch(): Either<AppError, T>

    /** A query on a request of type [R]; callers run it by [execute] or by calling it. */
    interface WithRequest<in R, out T> {
        suspend fun execute(request: R): Either<AppError, T>

        suspend operator fun invoke(request: R): Either<AppError, T> = execute(request)
    }
}
