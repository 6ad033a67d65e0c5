package domain

import app.usecase.UseCase2

/** The use case shapes of the domain layer. */
interface UseCase {
    /** A suspending query on a request of type [R]: an [O], or the AppError that kept it from one. */
    interface Suspending<in R, out O> : UseCase2.UseCase<R, O>
}
