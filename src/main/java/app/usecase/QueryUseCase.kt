package app.usecase

/**
 * A query that gives a [T] (see [UseCase2]), under the name the grant signature queries import it
 * by; [WithRequest] is the same query on a request.
 */
interface QueryUseCase<out T> : UseCase2<T> {
    interface WithRequest<in R, out O> : UseCase2.UseCase<R, O>
}
