package usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A query without input: a [T], or the [AppError] that kept it from one. */
interface ResultUseCase<out T> {
    suspend operator fun invoke(): Either<AppError, T>

    /** The same query under the name some callers use. */
    suspend fun execute(): Either<AppError, T> = invoke()

    /** A query on an input of type [I]. */
    interface WithInput<in I, out T> {
        suspend operator fun invoke(input: I): Either<AppError, T>
    }
}
