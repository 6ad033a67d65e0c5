package app.usecase

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

/** A query without input: a [T], or the [AppError] that kept it from one. */
interface UseCase2<out T> {
    /** Runs the query. An implementation overrides this or [invoke]; each defaults to the other. */
    suspend fun execute(): Either<AppError, T> = invoke()

    /** The same query, called as a function. */
    suspend operator fun invoke(): Either<AppError, T> = execute()

    /** A query on a request of type [R]: an [O], or the [AppError] that kept it from one. */
    interface UseCase<in R, out O> {
        suspend fun execute(request: R): Either<AppError, O>
    }

    /** The same query on a request, under the name its callers give it. */
    interface WithResult<in R, out O> : UseCase<R, O>

    /** The same query on an input, under the name its callers give it. */
    interface WithInput<in I, out O> : UseCase<I, O>

    /** The same query on a request, under another name its callers give it. */
    interface WithRequest<in R, out O> : UseCase<R, O> {
        suspend operator fun invoke(request: R): Either<AppError, O> = execute(request)
    }

    /** The same query on a parameter, under the name the signature saving gives it. */
    interface ParamUseCase<in P, out O> : UseCase<P, O>
}
